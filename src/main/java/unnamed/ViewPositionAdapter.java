/*
 * ContentFlow implementation that answers layout queries from the context held in layoutHolder, so
 * items, anchor, bounds, flags and visibility all come from layoutHolder.context. Several bounds
 * depend on layoutMode: when it is 1, getMinX returns getWidth and getMaxY returns getPadding.
 * Otherwise, margins divided by 635 are added to or subtracted from origin coordinates. Some
 * getters call refreshLayout before reading the context settings, so reading them can change
 * shared context state. clear only increments the context counter that getFlags reports. Placement
 * queries always refuse.
 */
package unnamed;

import java.util.Vector;

public class ViewPositionAdapter extends ContentFlow {

	LayoutHandler layoutHolder;
	DocumentContext parentNode;
	
	public ViewPositionAdapter(LayoutHandler layoutHolder, DocumentContext parentNode) {
		super();
		this.layoutHolder = layoutHolder;
		this.parentNode = parentNode;
	}

	/**
	 * Walks the column stack from top to bottom and stops at the first ViewPositionAdapter. An
	 * empty stack yields false, and every entry must be a ContentFlow or the cast throws.
	 */
	public static boolean hasNestedTable(DocumentContext parentNode) {
		boolean bRes = false;
		for (int i = parentNode.columnStack.size() - 1; i >= 0; i--) {
			ContentFlow x = (ContentFlow) parentNode.columnStack.elementAt(i);
			if (x instanceof ViewPositionAdapter) {
				bRes = true;
				break;
			}
		}
		return bRes;
	}
	
	@Override
	public Vector getItems() {
		return layoutHolder.context.items; 
	}

	@Override
	public Point getAnchor() {
		return layoutHolder.context.origin;
	}

	/**
	 * Example with layoutMode 0, origin.x 10, no leading space, leftMargin 1270 and width 40: 10 +
	 * 2 + 20 = 32.
	 */
	@Override
	public double getMinX() {
		double res = layoutHolder.context.origin.x;
		if (layoutHolder.context.layoutMode == 1) {
			res = getWidth();
		} else {
			if (layoutHolder.context.hasLeadingSpace()) {
				res += layoutHolder.context.getLeadingSpace();
			}
			res += (layoutHolder.context.leftMargin / 635) + (layoutHolder.context.getWidth() / 2);
		}
		return res;
	}

	@Override
	public double getMinY() {
		double res = layoutHolder.context.origin.x;
		res += (layoutHolder.context.leftMargin / 635) + (layoutHolder.context.getWidth() / 2);
		return res;
	}

	@Override
	public double getMaxX() {
		double res = layoutHolder.context.getRightEdge() + layoutHolder.context.origin.x;
		res -= (layoutHolder.context.rightMargin / 635);
		return res;
	}

	/**
	 * Outside mode 1, the layout is refreshed before columnCount is read. With columns, the
	 * leading edge replaces the right edge and the leading space shifts y. Example: y 10, res 100,
	 * rightMargin 635 gives (int)(10 + 100 − 1) = 109.
	 */
	@Override
	public double getMaxY() {
		double res = layoutHolder.context.getRightEdge();
		double y = layoutHolder.context.origin.x;
		if (layoutHolder.context.layoutMode == 1) {
			res = getPadding();
		} else {
			layoutHolder.context.refreshLayout();
			if (layoutHolder.context.settings.columnCount > 0) {
				res = layoutHolder.context.getLeadingEdge();
				y += layoutHolder.context.getLeadingSpace();
			}
			res = (int)(y + res - (layoutHolder.context.rightMargin / 635));
		}
		return res;
	}

	@Override
	public double rightBound(DocumentContext parentNode) {
		return -1;
	}

	@Override
	public double bottomEdge(DocumentContext parentNode) {
		return -1;
	}

	@Override
	public double getWidth() {
		// Starts from origin.y, refreshes the layout, then adds bottomMargin / 635 and truncates
		// the sum to a whole number.
		double res = layoutHolder.context.origin.y;
		layoutHolder.context.refreshLayout();
		if (layoutHolder.context.settings.columnCount > 0) {
		}
		res = (int)(res + (layoutHolder.context.bottomMargin / 635));
		return res;
	}

	@Override
	public boolean isFixed() {
		return true;
	}

	/**
	 * The top edge is read before refreshLayout but is used only when there are no columns.
	 * Otherwise the adjusted top is used. topMargin / 635 is subtracted, origin.y is added, and
	 * the result is truncated.
	 */
	public double getPadding() {
		double res = layoutHolder.context.getTopEdge();
		double y = layoutHolder.context.origin.y;
		layoutHolder.context.refreshLayout();
		res = (int)((layoutHolder.context.settings.columnCount > 0 ? layoutHolder.context.getAdjustedTop() : res) - (layoutHolder.context.topMargin / 635) + y);
		return res;
	}

	@Override
	public int getColumnCount() {
		return layoutHolder.context.layoutMode;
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
	 * Creates rowStack lazily, so callers always get a non-null Vector that is the context's own
	 * list.
	 */
	@Override
	public Vector getPending() {
		if (layoutHolder.context.rowStack == null) {
			layoutHolder.context.rowStack = new Vector();
		}
		return layoutHolder.context.rowStack;
	}

	@Override
	public int getIndex() {
		return -1;
	}

	@Override
	public boolean isVisible() {
		return layoutHolder.context.locked;
	}

	@Override
	public boolean isClipped() {
		return layoutHolder.context.hidden;
	}

	@Override
	public double getMargin() {
		return layoutHolder.context.getTopEdge();
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public Vector getHeader() {
		return null;
	}

	public double getLeadingInset() {
		return layoutHolder.context.hasLeadingSpace() ? layoutHolder.context.getLeadingEdge() : 0;
	}

	@Override
	public int getFlags() {
		return layoutHolder.context.counter;
	}

	/**
	 * The increment is visible through getFlags.
	 */
	@Override
	public void clear() {
        layoutHolder.context.counter++;
	}

	/**
	 * Splittable exactly when the context has a non-null groupId.
	 */
	@Override
	public boolean isSplittable() {
		return layoutHolder.context.groupId != null;
	}

	@Override
	public boolean acceptsObject(DocumentContext parentNode, Object data, Point point, double source) {
		return false;
	}

	@Override
	public boolean canPlaceBetween(Point point1, Point point2, double offset,	boolean excludeStart, DocumentContext parentNode) {
		return false;
	}

}
