/*
 * Margins of a frame: left, top, right and bottom.
 */
package unnamed;

public class Insets {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Insets() {
    }

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void set(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
