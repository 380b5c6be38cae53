/*
 * Mutable holder for four edge values, a width, a height and an enabled flag, with a copy
 * constructor.
 */
package unnamed;

public class StatsSnapshot {
    public int left;

    public int top;

    public int right;

    public int bottom;

    public int width;

    public int height;

    public boolean enabled;

    /**
     * All numbers start at zero, and enabled starts true.
     */
    public StatsSnapshot() {
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
        this.width = 0;
        this.height = 0;
        this.enabled = true;
    }

    /**
     * Runs the default constructor first, so a null source yields the defaults instead of an
     * exception.
     */
    public StatsSnapshot(StatsSnapshot copyFrom) {
        this();
        if (copyFrom != null) {
            this.left = copyFrom.left;
            this.top = copyFrom.top;
            this.right = copyFrom.right;
            this.bottom = copyFrom.bottom;
            this.width = copyFrom.width;
            this.height = copyFrom.height;
            this.enabled = copyFrom.enabled;
        }

    }
}
