/*
 * Adapts the shape held in context to the Column interface so layout code can treat it as a
 * column. Positions come from the shape's origin, its insets divided by 635 and its outline width.
 * When the shape's mode is 1, the horizontal start and end queries return vertical values from
 * getBaseY and computeTextY instead. The entry list, pending list, counter, lock and hidden flags
 * belong to the shape, so changes made through this column show on the shape. Folding, merging,
 * extents and child lists return false, null or -1.
 */
package unnamed;

import java.util.Vector;

public class PageBreak extends ContentFlow {

    ShapeLayout2 context;
    DocumentContext frame;

    public PageBreak(ShapeLayout2 c, DocumentContext f) {
        context = c;
        frame = f;

    }

    // Returns whether the frame's column list holds a PageBreak.
    public static boolean hasAdapter(DocumentContext frame) {
        // Scans from the last column backwards and stops at the first PageBreak it finds.
        for (int i = frame.columnStack.size() - 1; i >= 0; i--){
            if ((ContentFlow) frame.columnStack.elementAt(i) instanceof PageBreak) {
                return true;
            }
        }
        return false;
    }

    /**
     * Retrieves the list of entries.
     */
    @Override
    public Vector getItems() {
        return context.shape.items;
    }

    /**
     * Retrieves the origin.
     */
    @Override
    public Point getAnchor() {
        return context.shape.origin;
    }

    /**
     * Retrieves the starting position of the column.
     */
    @Override
    public double getMinX() {
        double x = context.shape.origin.x;
        if (context.shape.layoutMode == 1) {
            x = getBaseY();
        } else {
            if (context.shape.hasLeadingSpace()) {
                x += context.shape.getLeadingSpace(); // horizontal offset
            }
            // Start is origin.x, plus any inner offset, plus left inset / 635, plus half the
            // outline width; with origin 100, inset 6350 and width 2 and no inner frame, that
            // gives 100 + 10 + 1 = 111.
            x += context.shape.leftMargin / 635 + context.shape.getWidth() / 2;
        }
        return x;
    }

    @Override
    public double getMinY() {
        // Same sum as getStartX, but without the inner-frame offset or the mode 1 switch.
        return context.shape.origin.x + (context.shape.leftMargin / 635 + context.shape.getWidth() / 2);
    }

    @Override
    public double getMaxX() {
        // With frame width 200, origin.x 100 and right inset 6350: 200 + 100 - 10 = 290.
        return context.shape.getRightEdge() + context.shape.origin.x - context.shape.rightMargin / 635;
    }

    @Override
    public double getMaxY() {
        double rb = context.shape.getRightEdge();
        double y = context.shape.origin.x;
        if (context.shape.layoutMode == 1)
        {
            rb = getWidth();
        } else {
            // prepareColumns must run before textColumns.count is read, as it also does in
            // computeTextY and getBaseY.
            context.shape.refreshLayout();
            if (context.shape.settings.columnCount > 0) {
                rb = context.shape.getLeadingEdge();
                y += context.shape.getLeadingSpace();
            }
            // The cast drops the fraction, so 290.7 becomes 290; with no text columns the result
            // equals getRightEdge, truncated.
            rb = (int) (y + rb - context.shape.rightMargin / 635);
        }
        return rb;
    }

    public double getWidth() {
        double rb = context.shape.getTopEdge();
        double y = context.shape.origin.y;
        context.shape.refreshLayout();
        if (context.shape.settings.columnCount > 0) {
            rb = context.shape.getAdjustedTop();
        }
        // Vertical counterpart of getTextEnd: frame height or inner height, minus bottom inset /
        // 635, plus origin.y, truncated to int.
        rb = (int) (rb - context.shape.bottomMargin / 635 + y);
        return rb;
    }

    public double getBaseY() {
        double rb = context.shape.origin.y;
        context.shape.refreshLayout();
        if (context.shape.settings.columnCount > 0) {
        }
        // origin.y plus top inset / 635, truncated to int.
        rb = (int) (rb + context.shape.topMargin / 635);
        return rb;
    }

    @Override
    public boolean isFixed() {
        return true;
    }

    /**
     * Retrieves the mode of the shape.
     */
    @Override
    public int getColumnCount() {
        return context.shape.layoutMode;
    }

    @Override
    public boolean isRepeating() {
        return false;
    }

    @Override
    public TableLayout getCellSource() {
        return null;
    }

    /**
     * Retrieves the pending list, creating it on first use.
     */
    @Override
    public Vector getPending() {
        // auto-instantiating accessor
        if (context.shape.rowStack == null) {
            context.shape.rowStack = new Vector();
        }
        // The list is stored on the shape, so every caller gets the same instance.
        return context.shape.rowStack;
    }

    /**
     * Retrieves the column's index, which is always -1.
     */
    @Override
    public int getIndex() {
        return -1;
    }

    @Override
    public boolean isVisible() {
        return context.shape.locked;
    }

    /**
     * Retrieves the flag determining whether the column is hidden from view.
     */
    @Override
    public boolean isClipped() {
        return context.shape.hidden;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Vector getHeader() {
        return null;
    }

    @Override
    public double rightBound(DocumentContext arg0) {
        return -1;
    }

    @Override
    public double getPadding() {
        return context.shape.getTopEdge();
    }

    /**
     * Retrieves x offset of the column.
     */
    @Override
    public double getMargin() {
        // Returns the inner width, not an offset, when an inner frame exists.
        if (context.shape.hasLeadingSpace()) {
            return context.shape.getLeadingEdge();
        } else {
            return 0;
        }
    }

    @Override
    public boolean canPlaceBetween(Point arg0, Point arg1, double arg2, boolean arg3, DocumentContext arg4) {
        return false;
    }

    @Override
    public boolean acceptsObject(DocumentContext arg0, Object arg1, Point arg2, double arg3) {
        return false;
    }

    @Override
    public int getFlags() {
        // The counter is stored on the shape, so increments made here persist for any other
        // adapter over the same shape.
        return context.shape.counter;
    }

    @Override
    public double bottomEdge(DocumentContext arg0) {
        return -1;
    }

    @Override
    public boolean isSplittable() {
        return context.shape.groupId != null;
    }

    @Override
    public void clear() {
        context.shape.counter++;
    }
}
