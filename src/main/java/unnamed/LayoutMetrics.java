/*
 * Holder of public layout values, tied for life to the TableLayout given at construction. Only
 * owner is set, so every other field starts at zero.
 */
package unnamed;

/**
 * Mutable layout state used by a TableLayout.
 */
public class LayoutMetrics {
    public int status;
    public int x;
    public int top1;
    public int left1;
    public double right;
    public double width;
    public double bottom;
    public double height;
    public int top2;
    public int left2;
    public double scale;
    
    final TableLayout owner;

    public LayoutMetrics(TableLayout layout) {
    	owner = layout;
    }
}
