/*
 * Wraps a LayoutBlock and its TableLayout so they can be used where a ContentFlow is expected.
 * Most getters read directly from the block. The table supplies the cell source, the wrapped flag
 * of its last row and the empty flag. Every placement query answers false or -1, so the adapter
 * never accepts content itself.
 */
package unnamed;

import java.util.Vector;

/**
 * Adapter that exposes a LayoutBlock through the ContentFlow interface.
 */
public class LayoutBoxAdapter extends ContentFlow {

    TableLayout document;
    LayoutBlock box;

    public LayoutBoxAdapter(TableLayout doc, LayoutBlock box) {
        this.document = doc;
        this.box = box;
    }

    @Override
    public Vector getItems() {
        return box.fragments;
    }

    @Override
    public Point getAnchor() {
        return box.position;
    }

    @Override
    public double getMinX() {
        return box.position.x;
    }

    @Override
    public double getMinY() {
        return getMinX();
    }

    @Override
    public double getMaxX() {
        return getMaxY();
    }

    // Right edge without padding, at least the content width
    @Override
    public double getMaxY() {
        // Example: x 100, effective width 500, left padding 20 and right padding 30 give 550 when
        // the last row is not wrapped. A wrapped last row adds a tenth of the right padding, here
        // 3. If the paddings use up the whole width, the full width is used instead, and the
        // result is never below the measured width.
        double right = box.position.x + (box.getEffectiveWidth() -
                (box.paddingRight + box.paddingLeft));

        if (document.lastRow.wrapped)
            right += box.paddingRight / 10.0;

        if (right == box.position.x)
            right = box.position.x + box.getEffectiveWidth();
        return Math.max(right, box.getMeasuredWidth());
    }

    @Override
    public double getWidth() {
        return box.origin.y + box.paddingTop;
    }

    @Override
    public boolean isFixed() {
        return false;
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public boolean isRepeating() {
        return false;
    }

    @Override
    public TableLayout getCellSource() {
        return document;
    }

    @Override
    public Vector getPending() {
        // Callers get null, not an empty vector.
        return null;
    }

    @Override
    public int getIndex() {
        return -1;
    }

    @Override
    public boolean isVisible() {
        // Visible only while the block's flag with value 2 is clear.
        return (getFlags() & 2) == 0;
    }

    @Override
    public boolean isSplittable() {
        return false;
    }

    @Override
    public double getPadding() {
        return box.height;
    }

    @Override
    public double getMargin() {
        return 0;
    }

    public int getLineIndex() {
        return box.count;
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isEmpty() {
        // Reports the table's floating flag rather than anything about the block's items.
        return document.floating;
    }

    @Override
    public Vector getHeader() {
        return box.topItems;
    }

    @Override
    public boolean isClipped() {
        return false;
    }

    @Override
    public boolean canPlaceBetween(Point start, Point end, double width, boolean force, DocumentContext layout) {
        return false;
    }

    @Override
    public boolean acceptsObject(DocumentContext layout,
                     Object object, Point position, double width) {
        return false;
    }

    @Override
    public double rightBound(DocumentContext layout) {
        return -1;
    }

    @Override
    public double bottomEdge(DocumentContext layout) {
        return -1;
    }

    public int getFlags() {
        return box.flags;
    }
}
