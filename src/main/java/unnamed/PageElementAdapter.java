package unnamed;

import java.util.Vector;

/**
 * Presents a floating box as a column for text flow; children, nodes, marks and annotation are
 * always null.
 */
public class PageElementAdapter extends ColumnInfo {

    FloatingBox element;

    public PageElementAdapter(FloatingBox element) {
        this.element = element;
    }

    @Override
    public Vector getChildren() {
        return null;
    }

    @Override
    public Vector22 getOrigin() {
        return this.element.position;
    }

    /**
     * Horizontal extent includes left and right margins, for example x 100, width 50 and margins 5
     * and 5 give 95 to 155.
     */
    @Override
    public double getLeftEdge() {
        return this.element.position.x - ((double) this.element.leftMargin);
    }

    @Override
    public double getHeight() {
        return this.element.height();
    }

    @Override
    public double getMinX() {
        return getLeftEdge();
    }

    @Override
    public double getMaxX() {
        return getRight();
    }

    @Override
    public double getRight() {
        return (this.element.position.x + ((double) this.element.width())) + ((double) this.element.rightMargin);
    }

    /**
     * The top adds the top margin to y, so the box starts below its position.
     */
    @Override
    public double getTop() {
        return this.element.position.y + ((double) this.element.topMargin);
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public double getOpacity() {
        return 0.0d;
    }

    @Override
    public TableLayout getAnnotation() {
        return null;
    }

    @Override
    public Vector getNodes() {
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean layoutSegment(Vector22 start, Vector22 end, double width, boolean inclusive, DocumentContext flow) {
        // Both points are cut to whole units before the overlap test; start may be null.
        Vector22 p0 = new Vector22((int) end.x, (int) end.y);
        Vector22 p1 = start != null ? new Vector22((int) start.x, (int) start.y) : null;
        return this.element.overlapsRow(p1, p0, width, inclusive, flow);
    }

    @Override
    public boolean renderChild(DocumentContext flow, Object element, Vector22 origin, double width) {
        return this.element.placeAvoidingOverlap(flow, (FloatingBox) element, origin, width);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public Vector getMarks() {
        return null;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public double getWidthFor(DocumentContext block) {
        return this.element.computeWrapX(block);
    }

    @Override
    public double getHeightFor(DocumentContext block) {
        return this.element.computeWrapBottom(block);
    }

    @Override
    public boolean isActive() {
        return this.element.active;
    }

    @Override
    public int getAngle() {
        return 0;
    }

    @Override
    public int getFlags() {
        return this.element.flags;
    }

    @Override
    public boolean isLinked() {
        DrawingShape shape = this.element.getAnchorBox();
        // Linked only when an anchor shape exists and has text paragraphs.
        return shape != null ? shape.hasTextParagraphs() : false;
    }
}
