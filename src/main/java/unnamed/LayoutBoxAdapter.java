package unnamed;

import java.util.Vector;

/**
 * Adapter that exposes a LayoutBlock through the ColumnInfo interface.
 */
public class LayoutBoxAdapter extends ColumnInfo {

    TableLayout document;
    LayoutBlock box;

    public LayoutBoxAdapter(TableLayout doc, LayoutBlock box) {
        this.document = doc;
        this.box = box;
    }

    @Override
    public Vector getRuns() {
        return box.runs;
    }

    @Override
    public Vector22 getOrigin() {
        return box.origin;
    }

    @Override
    public double getLeft() {
        return box.origin.x;
    }

    @Override
    public double getInnerLeft() {
        return getLeft();
    }

    @Override
    public double getInnerRight() {
        return getRight();
    }

    // Right edge without padding, at least the content width
    @Override
    public double getRight() {
        // Inner width is the effective width less both paddings.
        double right = box.origin.x + (box.getEffectiveWidth() -
                (box.paddingRight + box.paddingLeft));

        if (document.currentRow.includeRightPadding)
            right += box.paddingRight / 10.0;

        // When the paddings fill the whole width, the full effective width is used instead.
        if (right == box.origin.x)
            right = box.origin.x + box.getEffectiveWidth();
        // The result is never smaller than the content width, which is compared as a raw value,
        // not as origin plus width.
        return Math.max(right, box.getContentWidth());
    }

    @Override
    public double getTop() {
        return box.anchor.y + box.paddingTop;
    }

    @Override
    public boolean isVertical() {
        return false;
    }

    @Override
    public int getColumnIndex() {
        return 0;
    }

    @Override
    public boolean isLastColumn() {
        return false;
    }

    @Override
    public TableLayout getTableLayout() {
        return document;
    }

    @Override
    public Vector getFootnotes() {
        return null;
    }

    @Override
    public int getPageIndex() {
        return -1;
    }

    @Override
    public boolean isIncluded() {
        // Bit 2 of the box flags marks a box as excluded.
        return (getLayoutFlags() & 2) == 0;
    }

    @Override
    public boolean isContinued() {
        return false;
    }

    @Override
    public double getHeight() {
        return box.height;
    }

    @Override
    public double getSpacing() {
        return 0;
    }

    @Override
    public int getLineIndex() {
        return box.lineIndex;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isUnbounded() {
        return document.unbounded;
    }

    @Override
    public Vector getFloats() {
        return box.floatsLeft;
    }

    @Override
    public boolean isClipped() {
        return false;
    }

    @Override
    public boolean fitsBetween(Vector22 start, Vector22 end, double width, boolean force, DocumentContext layout) {
        return false;
    }

    @Override
    public boolean placeObject(DocumentContext layout,
                     Object object, Vector22 position, double width) {
        return false;
    }

    @Override
    public double getStartLimit(DocumentContext layout) {
        return -1;
    }

    @Override
    public double getEndLimit(DocumentContext layout) {
        return -1;
    }

    public int getLayoutFlags() {
        return box.flags;
    }
}
