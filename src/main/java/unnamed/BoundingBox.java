/*
 * Holds an axis-aligned float rectangle whose top is the smaller y and bottom the larger one. It
 * grows through include from points, ranges or other boxes, and intersects and isEmpty test it.
 * Both writers emit the four edges as left, top, right, bottom, and readFrom reads them back in
 * that order. toBounds converts it to an integer left-top-width-height rectangle.
 */
package unnamed;

import java.io.IOException;

public class BoundingBox {
   private float bottom;
   private float left;
   private float right;
   private float top;
   /**
    * Optional transform that places the box; null when the box is in page space.
    */
   private Matrix2D transform;

   /**
    * Starts inverted, so the first include sets every edge. Right and bottom begin at
    * -Float.MAX_VALUE, the most negative finite float.
    */
   public BoundingBox() {
      this.left = Float.MAX_VALUE;
      this.top = Float.MAX_VALUE;
      this.right = -Float.MAX_VALUE;
      this.bottom = -Float.MAX_VALUE;
   }

   public BoundingBox(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   /**
    * The box that an integer rectangle (left, top, width, height) covers.
    */
   public BoundingBox(Bounds bounds) {
      this(bounds.left, bounds.top, bounds.left + bounds.width, bounds.top + bounds.height);
   }

   /**
    * The copy gets its own Matrix2D built from the source's rather than sharing the source's
    * reference.
    */
   public BoundingBox(BoundingBox other) {
      this.left = other.left;
      this.top = other.top;
      this.right = other.right;
      this.bottom = other.bottom;
      if (other.transform != null) {
         this.transform = new Matrix2D(other.transform);
      }
   }

   public final void writeTo(DataWriter writer) throws IOException {
      writer.writeFloat(this.left);
      writer.writeFloat(this.top);
      writer.writeFloat(this.right);
      writer.writeFloat(this.bottom);
   }

   /** The same four floats, through the writer that TempStorage hands out. */
   public final void writeTo(EndianDataWriter writer) throws IOException {
      writer.writeFloat(this.left);
      writer.writeFloat(this.top);
      writer.writeFloat(this.right);
      writer.writeFloat(this.bottom);
   }

   public void includeRange(DoubleRange horizontal, DoubleRange vertical) {
      // The horizontal range supplies left and right and the vertical range top and bottom; each
      // double is narrowed to float.
      this.include((float)horizontal.min, (float)vertical.min, (float)horizontal.max, (float)vertical.max);
   }

   /**
    * Only the four edges are read, matching writeTo, so the transform is left as it was.
    */
   public final void readFrom(DataReader reader) throws IOException {
      this.left = reader.readFloat();
      this.top = reader.readFloat();
      this.right = reader.readFloat();
      this.bottom = reader.readFloat();
   }

   /**
    * Only the edges are merged; the other box's transform is ignored.
    */
   public void unionWith(BoundingBox other) {
      this.include(other.left, other.top, other.right, other.bottom);
   }

   public boolean intersects(BoundingBox other) {
      boolean intersecting = true;
      boolean result;
      if(other == null) {
         result = false;
      } else {
         // Every comparison is inclusive, so boxes that only share an edge count as intersecting:
         // this right of 10 and other left of 10 pass.
         if(Float.compare(this.left, other.right) <= 0 && Float.compare(other.left, this.right) <= 0 && Float.compare(this.top, other.bottom) <= 0) {
            result = intersecting;
            if(Float.compare(other.top, this.bottom) <= 0) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   /**
    * Widens each edge on its own. On a fresh inverted box the first call copies the given edges,
    * so include(1, 2, 3, 4) yields exactly 1, 2, 3, 4.
    */
   public void include(float left, float top, float right, float bottom) {
      this.left = Math.min(this.left, left);
      this.top = Math.min(this.top, top);
      this.right = Math.max(this.right, right);
      this.bottom = Math.max(this.bottom, bottom);
   }

   public float getHeight() {
      return this.bottom - this.top;
   }

   /**
    * The integer rectangle (left, top, width, height) nearest to this box.
    */
   public Bounds toBounds() {
      // Edges and sizes are rounded separately, so left 0.5 and right 1.4 give left 1 and width 1,
      // putting the integer right at 2 rather than round(1.4) = 1.
      return new Bounds(Math.round(this.left), Math.round(this.top), Math.round(this.getWidth()), Math.round(this.getHeight()));
   }

   public float getWidth() {
      return this.right - this.left;
   }

   public boolean isEmpty() {
      boolean empty;
      // A box with zero width or zero height is empty, and so is the fresh inverted box.
      if(Float.compare(this.left, this.right) < 0 && Float.compare(this.top, this.bottom) < 0) {
         empty = false;
      } else {
         empty = true;
      }

      return empty;
   }

   public void includePoint(PointF2 point) {
      this.include(point.x, point.y, point.x, point.y);
   }

   public float getLeft() {
      return this.left;
   }

   public float getTop() {
      return this.top;
   }

   public float getRight() {
      return this.right;
   }

   /**
    * Negative amounts shrink the box and can invert it, and after that isEmpty reports true.
    */
   public void inflate(float dx, float dy) {
      this.left -= dx;
      this.top -= dy;
      this.right += dx;
      this.bottom += dy;
   }

   public float getBottom() {
      return this.bottom;
   }

   public Matrix2D getTransform() {
      return transform;
   }

   /**
    * Stores the reference as given, unlike the copy constructor, which builds a new matrix.
    */
   public void setTransform(Matrix2D transform) {
      this.transform = transform;
   }
}
