/*
 * Adapts a FloatingBox to ContentFlow so the layout can query a floating element like any other
 * flow item. Bounds come from the box's position, size and margins. Placement and wrap questions
 * are passed to the box's own methods with the given DocumentContext. Members with no meaning for
 * a single box return null, zero or false, or do nothing, so callers must accept null vectors and
 * a null cell source.
 */
package unnamed;

import java.util.Vector;

public class PageElementAdapter extends ContentFlow {

    FloatingBox element;

    public PageElementAdapter(FloatingBox element) {
        this.element = element;
    }

    @Override
    public Vector getItems() {
        return null;
    }

    @Override
    public Point getAnchor() {
        return this.element.position;
    }

    @Override
    public double getMinX() {
        // Left edge including the margin: position x 100 with leftMargin 10 gives 90.
        return this.element.position.x - ((double) this.element.leftMargin);
    }

    @Override
    public double getPadding() {
        return this.element.height();
    }

    @Override
    public double getMinY() {
        return getMinX();
    }

    @Override
    public double getMaxX() {
        return getMaxY();
    }

    @Override
    public double getMaxY() {
        // Right edge including the margin: x 100, width 50 and rightMargin 5 give 155.
        return (this.element.position.x + ((double) this.element.width())) + ((double) this.element.rightMargin);
    }

    @Override
    public double getWidth() {
        return this.element.position.y + ((double) this.element.topMargin);
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public double getMargin() {
        return 0.0d;
    }

    @Override
    public TableLayout getCellSource() {
        return null;
    }

    @Override
    public Vector getPending() {
        return null;
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean canPlaceBetween(Point start, Point end, double width, boolean inclusive, DocumentContext flow) {
        // Points are truncated to whole units; a null start is passed on as null, but end must be
        // non-null.
        Vector22 p0 = new Vector22((int) end.x, (int) end.y);
        Vector22 p1 = start != null ? new Vector22((int) start.x, (int) start.y) : null;
        return this.element.overlapsRow(p1, p0, width, inclusive, flow);
    }

    @Override
    public boolean acceptsObject(DocumentContext flow, Object element, Point origin, double width) {
        // The element parameter shadows the field and must be a FloatingBox, or the cast throws
        // ClassCastException; the origin is handed over without truncation.
        return this.element.placeAvoidingOverlap(flow, (FloatingBox) element, new Vector22(origin.x, origin.y), width);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isClipped() {
        return false;
    }

    @Override
    public Vector getHeader() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isSplittable() {
        return false;
    }

    @Override
    public double rightBound(DocumentContext block) {
        return this.element.computeWrapX(block);
    }

    @Override
    public double bottomEdge(DocumentContext block) {
        return this.element.computeWrapBottom(block);
    }

    @Override
    public boolean isRepeating() {
        return this.element.active;
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public int getIndex() {
        return this.element.contentId;
    }

    @Override
    public boolean isFixed() {
        DrawingShape shape = this.element.getAnchorBox();
        // A box without an anchor shape is never fixed.
        return shape != null ? shape.hasTextParagraphs() : false;
    }
}
