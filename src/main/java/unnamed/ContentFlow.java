/*
 * A flow that text and objects are laid into on a page: its items and pending items, its box
 * (anchor, extent, width, padding and margin), its columns and cells, and whether an object can
 * be placed into it at a position.
 */
package unnamed;

import java.util.Vector;

public abstract class ContentFlow {
    public abstract Vector getItems();
    public abstract Point getAnchor();
    public abstract double getMinX();
    public abstract double getMinY();
    public abstract double getMaxX();
    public abstract double getMaxY();
    public abstract double getWidth();
    public abstract boolean isFixed();
    public abstract int getColumnCount();
    public abstract boolean isRepeating();
    public abstract TableLayout getCellSource();
    public abstract Vector getPending();
    public abstract int getIndex();
    public abstract boolean isVisible();
    public abstract boolean isClipped();
    public abstract double getPadding();
    public abstract double getMargin();
    public abstract int getFlags();
    public abstract void clear();
    public abstract boolean isEmpty();
    public abstract Vector getHeader();
    public abstract boolean isSplittable();
    public abstract boolean canPlaceBetween(Point point, Point point0, double y0, boolean shifting, DocumentContext context);
    public abstract boolean acceptsObject(DocumentContext ctx, Object object, Point col, double y0);
    public abstract double rightBound(DocumentContext ctx);
    public abstract double bottomEdge(DocumentContext ctx);

    /** Lines placed in the flow so far (PageLayout.registerLine counts them). */
    private int lineCount;

    public void advanceLine() {
        lineCount++;
    }

    /** Whether the flow holds items yet, and how many lines it has: a line at the top of a flow gets no space before. */
    public boolean isNested() {
        return getItems() != null;
    }

    public int getNestingLevel() {
        return lineCount;
    }
}
