/*
 * A group whose bounds (groupLeft, groupTop, groupRight, groupBottom) are set in twips from a VML
 * shape's coordinate origin and size lists, as ShapeBoundsAdapter sets them.
 */
package unnamed;

public class BoundsPicture extends GroupShape {

   public BoundsPicture(ElementConverter handler) {
      super(handler);
   }

   public void computeBounds(VmlShape9 shape) {
      Measure2[] offset = Measure2.parseList(shape.coordOrigin);
      Measure2[] dimension = Measure2.parseList(shape.coordSize);

      // Each list needs at least two values; otherwise the bounds it would set stay as they were.
      if (offset != null && offset.length > 1) {
         groupLeft = (int) offset[0].getTwips();
         groupTop = (int) offset[1].getTwips();
      }

      if (dimension != null && dimension.length > 1) {
         // Extents are added to the current left and top and then truncated to int. For example,
         // offset (100, 200) and extent (50, 60) give right 150 and bottom 260.
         groupRight = (int) (groupLeft + dimension[0].getTwips());
         groupBottom = (int) (groupTop + dimension[1].getTwips());
      }
   }
}
