/*
 * Edges of a chart frame on the page, copied from the chart's own bounds.
 */
package unnamed;

public class ChartRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
