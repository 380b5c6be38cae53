/*
 * Presents one LayoutBlock of a TableLayout through the ContentFlow interface. Item, anchor,
 * header, flag and offset queries read straight from the block. The extent queries derive from its
 * position, paddings and widths, while isEmpty and getCellSource come from the layout. Every
 * placement, splitting, bound and pending query answers with a constant, so this flow accepts no
 * objects and reports no pending items.
 */
package unnamed;

import java.util.Vector;

public class CellLayoutAdapter extends ContentFlow {
   LayoutBlock metrics;
   TableLayout layout;

   public CellLayoutAdapter(TableLayout layout, LayoutBlock metrics) {
      this.layout = layout;
      this.metrics = metrics;
   }

   public int getFlags() {
      return this.metrics.flags;
   }

   @Override
   public Vector getItems() {
      return this.metrics.fragments;
   }

   @Override
   public Point getAnchor() {
      return this.metrics.position;
   }

   @Override
   public double getMinX() {
      return this.metrics.position.x;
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
      // Start x plus the effective width less both side paddings, e.g. position.x 100, effective
      // width 50 and paddings 5 and 5 give 140; with a wrapped last row, 5 / 10 adds 0.5.
      double end = this.metrics.position.x + (this.metrics.getEffectiveWidth() - (this.metrics.paddingRight + this.metrics.paddingLeft));
      if(this.layout.lastRow.wrapped) {
         // A wrapped last row adds a tenth of the right padding, giving 140.5 in that example.
         end += this.metrics.paddingRight / 10.0D;
      }

      // If the sum comes back to position.x, the full effective width is used instead; the result
      // is never below the measured width.
      return Math.max(end == this.metrics.position.x?this.metrics.position.x + this.metrics.getEffectiveWidth():end, this.metrics.getMeasuredWidth());
   }

   @Override
   public double getWidth() {
      return this.metrics.origin.y + this.metrics.paddingTop;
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
      return this.layout;
   }

   @Override
   public Vector getPending() {
      // Returns null rather than an empty vector, so callers must check before iterating.
      return null;
   }

   @Override
   public int getIndex() {
      return -1;
   }

   @Override
   public boolean isVisible() {
      // Visible while bit value 2 of the block's flags is clear, e.g. flags 3 gives false and
      // flags 1 gives true.
      return (this.getFlags() & 2) == 0;
   }

   @Override
   public boolean isClipped() {
      return false;
   }

   @Override
   public double getPadding() {
      return this.metrics.height;
   }

   @Override
   public double getMargin() {
      return 0.0D;
   }

   @Override
   public boolean canPlaceBetween(Point from, Point to, double distance, boolean strict, DocumentContext context) {
      return false;
   }

   @Override
   public boolean acceptsObject(DocumentContext context, Object item, Point point, double distance) {
      return false;
   }

   public int getOffset() {
      return this.metrics.count;
   }

   @Override
   public void clear() {
   }

   @Override
   public boolean isEmpty() {
      // Answers from the layout's floating flag; the block's items are not consulted.
      return this.layout.floating;
   }

   @Override
   public Vector getHeader() {
      return this.metrics.topItems;
   }

   @Override
   public double rightBound(DocumentContext context) {
      return -1.0D;
   }

   @Override
   public boolean isSplittable() {
      return false;
   }

   @Override
   public double bottomEdge(DocumentContext context) {
      return -1.0D;
   }
}
