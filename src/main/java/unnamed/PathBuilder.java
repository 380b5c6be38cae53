/*
 * Declares a path under construction that can also be drawn, filled and stroked. Segments are
 * added with moveTo, lineTo, curveTo, quadTo, arcTo and closePath, or as PathSegment objects.
 * Stroke settings are set separately, and the start point, current point and last segment can be
 * queried.
 */
package unnamed;

public interface PathBuilder extends Drawable, Fillable, Strokable {
   void addSegment(PathSegment segment);

   void setMiterLimit(float limit);

   void setLineWidth(float width);

   boolean isClosed();

   void setLineCap(int cap);

   void setLineJoin(int join);

   void moveTo(GraphicsColor point);

   void moveTo(float x, float y);
   void lineTo(float x, float y);

   void curveTo(float x1, float y1, float x2, float y2, float x3, float y3);

   GraphicsColor getStartPoint();

   void lineToPoint(GraphicsColor point);

   GraphicsColor getCurrentPoint();

   Transform createTransform(Matrix2D matrix);

   byte getPathType();

   void setPathParams(int first, int second);

   void closePath();
   void setClipShapes(ShapeCollection shapes);

   boolean isEmpty();

   Path getBounds();

   void arcTo(float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep, float x, float y);

   PathSegment getLastSegment();

   void quadTo(float x, float y);
}
