/*
 * The frame of a chart on its page: the rectangle the chart is drawn in. DrawingParser fills one
 * from the chart's bounds and gives the chart its own copy.
 */
package unnamed;

public class ChartFrame {
    public ChartRect bounds;

    public ChartFrame() {
    }

    /**
     * Copies the other frame, bounds included, so later changes to either leave the other alone.
     */
    public ChartFrame(ChartFrame other) {
        if (other.bounds != null) {
            bounds = new ChartRect();
            bounds.left = other.bounds.left;
            bounds.top = other.bounds.top;
            bounds.right = other.bounds.right;
            bounds.bottom = other.bounds.bottom;
        }
    }
}
