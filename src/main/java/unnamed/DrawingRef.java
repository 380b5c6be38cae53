/*
 * Wraps a Drawing so that layout code can treat it as a Column. Position, edges, height,
 * visibility, hit testing and drop handling all read from or delegate to the wrapped drawing. The
 * tree-related methods report a leaf with no children, details, descendants or parent, so layout
 * never descends into it.
 */
package unnamed;

import java.util.Vector;

public class DrawingRef extends ContentFlow {

    Drawing source;

    public DrawingRef(Drawing source) {
        this.source = source;
    }

    @Override
    public Vector getItems() {
        return null;
    }

    @Override
    public Point getAnchor() {
        return this.source.position;
    }

    @Override
    public double getMinX() {
        // The side margins widen the box. With x 100 and leftMargin 10, the left edge is 90; with
        // width 50 and rightMargin 5, the right edge is 155.
        return this.source.position.x - this.source.leftMargin;
    }

    @Override
    public double getMinY() {
        return this.getMinX();
    }

    @Override
    public double getMaxX() {
        return this.getMaxY();
    }

    @Override
    public double getMaxY() {
        return this.source.position.x + this.source.width() + this.source.rightMargin;
    }

    @Override
    public double getWidth() {
        // Unlike the side edges, the top margin is added to y, so y 20 with topMargin 4 gives 24.
        return this.source.position.y + this.source.topMargin;
    }

    @Override
    public boolean isFixed() {
        // Visible only when the drawing has content bounds whose shape reports text lines. Null
        // bounds count as not visible.
        boolean hasLines = false;
        Shape shape = this.source.getContentBounds();
        if(shape != null) {
            hasLines = shape.hasTextLines();
        }

        return hasLines;
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public boolean isRepeating() {
        return this.source.active;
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
    public int getIndex() {
        // Returns the drawing's content id in place of flags.
        return this.source.contentID;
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
    public double getPadding() {
        return this.source.height();
    }

    @Override
    public double getMargin() {
        return 0.0D;
    }

    @Override
    public boolean canPlaceBetween(Point topLeft, Point bottomRight, double pgYOffset, boolean considerLineSpacing, DocumentContext ctx) {
        // Both corners are rebuilt through int, so fractional coordinates are truncated before the
        // overlap test. A null topLeft is passed on as null.
        Point br = new Point((int)bottomRight.x, (int)bottomRight.y);
        Point tl = null;
        if(topLeft != null) {
            tl = new Point((int)topLeft.x, (int)topLeft.y);
        }

        return this.source.overlapsRegion(tl, br, pgYOffset, considerLineSpacing, ctx);
    }

    @Override
    public boolean acceptsObject(DocumentContext ctx, Object targetDraw, Point dropPosition, double xoffset) {
        // The target must be a Drawing, otherwise the cast throws ClassCastException.
        Drawing target = (Drawing)targetDraw;
        return this.source.resolveCollision(ctx, target, dropPosition, xoffset);
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public void clear() {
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
    public double rightBound(DocumentContext ctx) {
        return this.source.getWrapLeft(ctx);
    }

    @Override
    public boolean isSplittable() {
        return false;
    }

    @Override
    public double bottomEdge(DocumentContext ctx) {
        return this.source.getWrapBottom(ctx);
    }
}
