/*
 * Abstract base that stores a renderer and a source for subclasses.
 */
package unnamed;

public abstract class ViewBase {
    protected Handler3 renderer;
    protected RenderSource source;

    public ViewBase(Handler3 c, RenderSource s) {
        this.renderer = c;
        this.source = s;
    }
}
