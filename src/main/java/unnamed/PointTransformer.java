/*
 * Keeps one point's coordinates and grows a bounding box to include that point after an optional
 * affine transform.
 */
package unnamed;

public class PointTransformer
{
  private final float[] coords;
  
  public PointTransformer(PointF2 paramPointF)
  {
    this.coords = new float[2];
    setPoint(paramPointF);
  }
  
  public void applyTransform(AffineMatrix paramAffineMatrix, BoundingBox paramBoundingBox)
  {
    if (paramBoundingBox == null) {
      throw new NullPointerException();
    }
    float[] arrayOfFloat = this.coords;
    // A null matrix leaves the point untransformed, and the box must not be null.
    if (paramAffineMatrix != null) {
      arrayOfFloat = paramAffineMatrix.transformArray(arrayOfFloat);
    }
    paramBoundingBox.includePoint(new PointF2(arrayOfFloat[0], arrayOfFloat[1]));
  }
  
  public void setPoint(PointF2 paramPointF)
  {
    this.coords[0] = paramPointF.x;
    this.coords[1] = paramPointF.y;
  }
}
