/*
 * A paint that fills an area itself (a color or a gradient), as opposed to an image or a pattern.
 */
package unnamed;

public abstract class BrushSpec extends GraphicsColor {
    protected BrushSpec(byte type) {
        super(type);
    }
}
