/*
 * Abstract base that stores a renderer and a source for subclasses.
 */
package unnamed;

public abstract class ViewBase {
    protected Handler3 renderer;
    protected ContextFactory source;

    public ViewBase(Handler3 c, ContextFactory s) {
        this.renderer = c;
        this.source = s;
    }
}
