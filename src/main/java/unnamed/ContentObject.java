/*
 * A paint that draws recorded content rather than a color, such as an image (type 3).
 */
package unnamed;

public abstract class ContentObject extends GraphicsColor {
    protected ContentObject(byte type) {
        super(type);
    }
}
