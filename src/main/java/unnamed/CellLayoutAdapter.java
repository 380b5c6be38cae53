package unnamed;

import java.util.Vector;

/**
 * Presents a LayoutBlock as a Column for table layout. Most queries return fixed values, with -1
 * or null as sentinels.
 */
public class CellLayoutAdapter extends Column {
   LayoutBlock metrics;
   TableLayout layout;

   public CellLayoutAdapter(TableLayout layout, LayoutBlock metrics) {
      this.layout = layout;
      this.metrics = metrics;
   }

   public int getStyleFlags() {
      return this.metrics.flags;
   }

   @Override
   public Vector getChildren() {
      return this.metrics.fragments;
   }

   @Override
   public Point getPosition() {
      return this.metrics.position;
   }

   @Override
   public double getX() {
      return this.metrics.position.x;
   }

   @Override
   public double getStartX() {
      return this.getX();
   }

   @Override
   public double getEndX() {
      return this.computeEndX();
   }

   @Override
   public double computeEndX() {
      // Start plus effective width minus both paddings: x 100, width 50 and paddings 5 and 5 give
      // 140.
      double end = this.metrics.position.x + (this.metrics.getEffectiveWidth() - (this.metrics.paddingRight + this.metrics.paddingLeft));
      if(this.layout.lastRow.extended) {
         // An extended last row adds a tenth of the right padding, giving 140.5 in that example.
         end += this.metrics.paddingRight / 10.0D;
      }

      // If the paddings leave no width, the unpadded end is used. The result is never below the
      // measured width.
      return Math.max(end == this.metrics.position.x?this.metrics.position.x + this.metrics.getEffectiveWidth():end, this.metrics.getMeasuredWidth());
   }

   @Override
   public double getBottomY() {
      return this.metrics.origin.y + this.metrics.paddingTop;
   }

   @Override
   public boolean isBreakable() {
      return false;
   }

   @Override
   public int getLevel() {
      return 0;
   }

   @Override
   public boolean isSplittable() {
      return false;
   }

   @Override
   public TableLayout getOwner() {
      return this.layout;
   }

   @Override
   public Vector getSiblings() {
      return null;
   }

   @Override
   public int getRank() {
      return -1;
   }

   @Override
   public boolean isResizable() {
      // Resizable only while flag bit 2 is clear.
      return (this.getStyleFlags() & 2) == 0;
   }

   @Override
   public boolean isHidden() {
      return false;
   }

   @Override
   public double getHeight() {
      return this.metrics.height;
   }

   @Override
   public double getSpacing() {
      return 0.0D;
   }

   @Override
   public boolean canMerge(Point from, Point to, double distance, boolean strict, DocumentContext context) {
      return false;
   }

   @Override
   public boolean canDrop(DocumentContext context, Object item, Point point, double distance) {
      return false;
   }

   @Override
   public int getOffset() {
      return this.metrics.count;
   }

   /**
    * Nothing is cached, so there is nothing to clear.
    */
   @Override
   public void clearCache() {
   }

   @Override
   public boolean isSpaced() {
      return this.layout.floating;
   }

   @Override
   public Vector getEntries() {
      return this.metrics.topItems;
   }

   @Override
   public double getCost(DocumentContext context) {
      return -1.0D;
   }

   @Override
   public boolean isFixed() {
      return false;
   }

   @Override
   public double getWeight(DocumentContext context) {
      return -1.0D;
   }
}
