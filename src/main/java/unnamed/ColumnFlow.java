/*
 * Adapts a PageItem to the ContentFlow interface. Its item and pending lists come straight from
 * the wrapped PageItem. Every geometric query returns a fixed value, and every placement check
 * refuses.
 */
package unnamed;

import java.util.Vector;

public class ColumnFlow extends ContentFlow {
	/**
	 * Not checked for null in the constructor, so a null PageItem fails only when getItems or
	 * getPending is called.
	 */
	PageItem pageItem;
	
	
	public ColumnFlow(PageItem pi)
	{
		pageItem = pi;
	}
	
    
    
    @Override public Vector getItems() { return pageItem.items; }
    /**
     * Returns -1 coordinates, like the min, max, width and bound getters, so this flow reports no
     * real geometry.
     */
    @Override public Point getAnchor() { return new Point(-1, -1); }
    @Override public double getMinX() { return -1; }
    @Override public double getMinY() { return -1; }
    @Override public double getMaxX() { return -1; }
    @Override public double getMaxY() { return -1; }
    @Override public double getWidth() { return -1; }
    @Override public boolean isFixed() { return false; }
    @Override public int getColumnCount() { return 0; }
    @Override public boolean isRepeating() { return false; }
    @Override public TableLayout getCellSource() { return null; }
    /**
     * Returns the PageItem's own pending field, so changes made through the returned Vector are
     * visible in the PageItem.
     */
    @Override public Vector getPending() { return pageItem.pending; }
    @Override public int getIndex() { return -1; }
    @Override public boolean isVisible() { return true; }
    @Override public boolean isClipped() { return false; }
    @Override public double getPadding() { return 0; }
    @Override public double getMargin() { return 0; }
    @Override public int getFlags() { return 0; }
	/**
	 * Does nothing, and isEmpty is always false, so the flow never reports itself empty, even when
	 * the PageItem holds no items.
	 */
	@Override public void clear() {  }
	@Override public boolean isEmpty() { return false; }
	@Override public Vector getHeader() { return null; }
    @Override public boolean isSplittable() { return false; }
    /**
     * Both placement checks return false, so nothing is accepted into or placed through this flow.
     */
    @Override public boolean canPlaceBetween(Point point, Point point0, double y0, boolean shifting, DocumentContext context) { return false; }
    @Override public boolean acceptsObject(DocumentContext ctx, Object object, Point col, double y0) { return false; }
    @Override public double rightBound(DocumentContext ctx) { return -1; }
    @Override public double bottomEdge(DocumentContext ctx) { return -1; }
}
