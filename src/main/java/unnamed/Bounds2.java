/*
 * Four edge values of a chart text box: its insets from the box to the text (left, top, right,
 * bottom).
 */
package unnamed;

public class Bounds2 {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Bounds2() {
    }

    public Bounds2(Bounds2 other) {
        if (other != null) {
            left = other.left;
            top = other.top;
            right = other.right;
            bottom = other.bottom;
        }
    }
}
