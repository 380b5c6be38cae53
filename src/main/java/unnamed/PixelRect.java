/*
 * A rectangle in device pixels: its corner and its size.
 */
package unnamed;

public class PixelRect {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public PixelRect(float x, float y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = (float) width;
        this.height = (float) height;
    }
}
