/*
 * Placement of a table on the page: its offsets from the anchor, distances from the text around
 * it, alignment, wrapping and overlap settings, how its rows may split across pages, and the
 * lowest point its rows reached so far (maxBottom).
 */
package unnamed;

public class CellSource {
    public int positioning;
    public int offsetX;
    public int offsetY;
    public int fromTextX;
    public int fromTextY;
    public int horizontalAlign;
    public int verticalAlign;
    public int wrapCode;
    public boolean noAllowOverlap;
    public boolean unbounded;
    public int splitMode;
    public boolean drawsFloating;
    public double maxBottom;
    public int outlineLevel;
    public LayoutMetrics[] rowRenderers = new LayoutMetrics[0];
}
