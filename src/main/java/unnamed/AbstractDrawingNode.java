/*
 * Abstract subclass of InputStreamSource that adds only a protected no-argument constructor.
 */
package unnamed;

public abstract class AbstractDrawingNode extends InputStreamSource
{
    protected AbstractDrawingNode() {
    }
}
