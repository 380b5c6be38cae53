/*
 * Paint made from decoded image data (a picture fill); the base of PictureShape.
 */
package unnamed;

public abstract class ColorFactory extends Paint3 {
    protected ColorFactory(byte type) {
        super(type);
    }
}
