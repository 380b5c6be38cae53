/*
 * A table as the binary Word, sheet and slide converters give it: the table layout with its
 * placement on the page (offsets from the anchor, distances from the text around it, alignment,
 * wrapping and overlap settings) and the lowest point its rows reached so far (maxBottom).
 */
package unnamed;

public class CellSource extends TableLayout {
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
    public boolean drawsFloating;
    public double maxBottom;
}
