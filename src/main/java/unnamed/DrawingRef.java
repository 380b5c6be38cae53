/*
 * Wraps a Drawing so that layout code can treat it as a Column. Position, edges, height,
 * visibility, hit testing and drop handling all read from or delegate to the wrapped drawing. The
 * tree-related methods report a leaf with no children, details, descendants or parent, so layout
 * never descends into it.
 */
package unnamed;

import java.util.Vector;

public class DrawingRef extends Column {

    Drawing source;

    public DrawingRef(Drawing source) {
        this.source = source;
    }

    @Override
    public Vector getSubItems() {
        return null;
    }

    @Override
    public Point getPosition() {
        return this.source.position;
    }

    @Override
    public double getLeftEdge() {
        // The side margins widen the box. With x 100 and leftMargin 10, the left edge is 90; with
        // width 50 and rightMargin 5, the right edge is 155.
        return this.source.position.x - this.source.leftMargin;
    }

    @Override
    public double getLeftBound() {
        return this.getLeftEdge();
    }

    @Override
    public double getRightBound() {
        return this.getRightEdge();
    }

    @Override
    public double getRightEdge() {
        return this.source.position.x + this.source.width() + this.source.rightMargin;
    }

    @Override
    public double getTopEdge() {
        // Unlike the side edges, the top margin is added to y, so y 20 with topMargin 4 gives 24.
        return this.source.position.y + this.source.topMargin;
    }

    @Override
    public boolean isVisible() {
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
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean isActive() {
        return this.source.active;
    }

    @Override
    public TableLayout getParentLink() {
        return null;
    }

    @Override
    public Vector getDetails() {
        return null;
    }

    @Override
    public int getFlags() {
        // Returns the drawing's content id in place of flags.
        return this.source.contentID;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public double getHeight() {
        return this.source.height();
    }

    @Override
    public double getWeight() {
        return 0.0D;
    }

    @Override
    public boolean containsPoint(Point topLeft, Point bottomRight, double pgYOffset, boolean considerLineSpacing, DocumentContext ctx) {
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
    public boolean dropOn(DocumentContext ctx, Object targetDraw, Point dropPosition, double xoffset) {
        // The target must be a Drawing, otherwise the cast throws ClassCastException.
        Drawing target = (Drawing)targetDraw;
        return this.source.resolveCollision(ctx, target, dropPosition, xoffset);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public Vector getDescendants() {
        return null;
    }

    @Override
    public double getStartOffset(DocumentContext ctx) {
        return this.source.getWrapLeft(ctx);
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public double getEndOffset(DocumentContext ctx) {
        return this.source.getWrapBottom(ctx);
    }
}
