/*
 * The solid color paint that pages record and drivers fill and stroke with (paint type 0).
 */
package unnamed;

public class StrokeSpec extends SolidColor {
    public StrokeSpec() {
    }

    public StrokeSpec(int color) {
        super(color);
    }
}
