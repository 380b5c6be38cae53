/*
 * A Picture whose left, top, right and bottom are set in twips from a shape's offset and extent
 * lists.
 */
package unnamed;

public class BoundsPicture extends Picture {

   public BoundsPicture(ElementHandler2 handler) {
      super(handler);
   }

   public void computeBounds(ShapeProperties5 shape) {
      Measure2[] offset = Measure2.parseList(shape.offsets);
      Measure2[] dimension = Measure2.parseList(shape.extents);

      // Each list needs at least two values; otherwise the bounds it would set stay as they were.
      if (offset != null && offset.length > 1) {
         left = (int) offset[0].getTwips();
         top = (int) offset[1].getTwips();
      }

      if (dimension != null && dimension.length > 1) {
         // Extents are added to the current left and top and then truncated to int. For example,
         // offset (100, 200) and extent (50, 60) give right 150 and bottom 260.
         right = (int) (left + dimension[0].getTwips());
         bottom = (int) (top + dimension[1].getTwips());
      }
   }
}
