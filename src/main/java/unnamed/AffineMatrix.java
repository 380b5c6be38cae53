/*
 * Two-dimensional affine transform held as six floats and composed in place by prepend and append.
 * Both methods build the product in a fresh matrix through multiply, then copy it back with
 * assign.
 */
package unnamed;

public class AffineMatrix
{
  /**
   * Composition treats the values as a 3×3 matrix with rows (m00, m01, 0), (m10, m11, 0) and (m02,
   * m12, 1), so m02 and m12 hold the translation.
   */
  float m00;
  float m01;
  float m10;
  float m11;
  float m02;
  float m12;
  
  public AffineMatrix()
  {
    this.m00 = 1.0F;this.m01 = 0.0F;this.m10 = 0.0F;this.m11 = 1.0F;this.m02 = 0.0F;this.m12 = 0.0F;
  }
  
  public AffineMatrix(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5, float paramFloat6)
  {
    this.m00 = paramFloat1;this.m01 = paramFloat2;this.m10 = paramFloat3;this.m11 = paramFloat4;this.m02 = paramFloat5;this.m12 = paramFloat6;
  }
  
  /**
   * Returns first × second: the linear parts multiply, and the first translation is pushed through
   * the second's linear part and then shifted by the second translation, so first applies before
   * second. The result goes into a new object because this may be either operand.
   */
  public AffineMatrix(double a, double b, double c, double d, double e, double f)
  {
    this((float) a, (float) b, (float) c, (float) d, (float) e, (float) f);
  }

  public AffineMatrix(AffineMatrix other)
  {
    assign(other);
  }

  private AffineMatrix multiply(AffineMatrix paramParagraphContext1, AffineMatrix paramParagraphContext2)
  {
    AffineMatrix localParagraphContext = new AffineMatrix();
    
    float f1 = paramParagraphContext1.m00;
    float f2 = paramParagraphContext1.m01;
    float f3 = paramParagraphContext1.m10;
    float f4 = paramParagraphContext1.m11;
    
    float f5 = paramParagraphContext2.m00;
    float f6 = paramParagraphContext2.m01;
    float f7 = paramParagraphContext2.m10;
    float f8 = paramParagraphContext2.m11;
    
    float f9 = paramParagraphContext1.m02;
    float f10 = paramParagraphContext1.m12;
    
    localParagraphContext.m00 = (f1 * f5 + f2 * f7);
    localParagraphContext.m01 = (f1 * f6 + f2 * f8);
    localParagraphContext.m10 = (f3 * f5 + f4 * f7);
    localParagraphContext.m11 = (f3 * f6 + f4 * f8);
    localParagraphContext.m02 = (f9 * f5 + f10 * f7 + paramParagraphContext2.m02);
    localParagraphContext.m12 = (f9 * f6 + f10 * f8 + paramParagraphContext2.m12);
    
    return localParagraphContext;
  }
  
  private void assign(AffineMatrix paramParagraphContext)
  {
    this.m00 = paramParagraphContext.m00;
    this.m01 = paramParagraphContext.m01;
    this.m10 = paramParagraphContext.m10;
    this.m11 = paramParagraphContext.m11;
    this.m02 = paramParagraphContext.m02;
    this.m12 = paramParagraphContext.m12;
  }
  
  /**
   * Sets this = p × this, so p takes effect before the current transform; with this a translation
   * of 5 in x and p a scale of 2, m02 stays 5.
   */
  public void prepend(AffineMatrix paramParagraphContext) {
    assign(multiply(paramParagraphContext, this));
  }
  
  /**
   * Sets this = this × p, so p takes effect after; with the same values, m02 becomes 5·2 = 10
   * because the translation is scaled too.
   */
  public void append(AffineMatrix paramParagraphContext) {
    assign(multiply(this, paramParagraphContext));
  }
  
  public AffineMatrix copy()
  {
    AffineMatrix localParagraphContext = new AffineMatrix();
    localParagraphContext.m00 = this.m00;
    localParagraphContext.m01 = this.m01;
    localParagraphContext.m10 = this.m10;
    localParagraphContext.m11 = this.m11;
    localParagraphContext.m02 = this.m02;
    localParagraphContext.m12 = this.m12;
    return localParagraphContext;
  }

  public void reset()
  {
    this.m00 = 1.0F;this.m01 = 0.0F;this.m10 = 0.0F;this.m11 = 1.0F;this.m02 = 0.0F;this.m12 = 0.0F;
  }

  /** Adds m on the side that after names: applied after this matrix, or before it. */
  private void combine(AffineMatrix m, boolean after)
  {
    if (after) {
      append(m);
    } else {
      prepend(m);
    }
  }

  /** As the Java 2D concatenate: other is applied to points first, then this matrix. */
  public void concatenate(AffineMatrix other)
  {
    prepend(other);
  }

  public void scale(float sx, float sy, boolean after)
  {
    combine(new AffineMatrix(sx, 0.0F, 0.0F, sy, 0.0F, 0.0F), after);
  }

  public void scale(double sx, double sy, boolean after)
  {
    scale((float) sx, (float) sy, after);
  }

  public void translate(float tx, float ty, boolean after)
  {
    combine(new AffineMatrix(1.0F, 0.0F, 0.0F, 1.0F, tx, ty), after);
  }

  /** degrees turn counter-clockwise in a y-up space. */
  public void rotate(double degrees, boolean after)
  {
    double r = Math.toRadians(degrees);
    float c = (float) Math.cos(r);
    float s = (float) Math.sin(r);
    combine(new AffineMatrix(c, s, -s, c, 0.0F, 0.0F), after);
  }

  public void rotate(float degrees, boolean after)
  {
    rotate((double) degrees, after);
  }

  public float getDeterminant()
  {
    return this.m00 * this.m11 - this.m01 * this.m10;
  }

  /** Turns this matrix into its inverse; a singular matrix is left as it is. */
  public void invert()
  {
    float det = getDeterminant();
    if (det == 0.0F) {
      return;
    }
    float a = this.m11 / det;
    float b = -this.m01 / det;
    float c = -this.m10 / det;
    float d = this.m00 / det;
    float e = -(this.m02 * a + this.m12 * c);
    float f = -(this.m02 * b + this.m12 * d);
    this.m00 = a;this.m01 = b;this.m10 = c;this.m11 = d;this.m02 = e;this.m12 = f;
  }

  /** The lengths of the images of the unit x and y vectors. */
  public float[] getScale()
  {
    return new float[] { getScaleX(), (float) Math.sqrt(this.m10 * this.m10 + this.m11 * this.m11) };
  }

  public float getScaleX()
  {
    return (float) Math.sqrt(this.m00 * this.m00 + this.m01 * this.m01);
  }

  /**
   * Splits the matrix into translation, x and y scale and rotation in degrees (a y scale of
   * negative sign stands for a mirrored matrix).
   */
  public void decompose(float[] translation, float[] scale, float[] rotation)
  {
    translation[0] = this.m02;
    translation[1] = this.m12;
    float sx = getScaleX();
    scale[0] = sx;
    scale[1] = sx == 0.0F ? 0.0F : getDeterminant() / sx;
    rotation[0] = (float) Math.toDegrees(Math.atan2(this.m01, this.m00));
  }

  public void transform(float[] src, int srcOffset, float[] dst, int dstOffset, int count)
  {
    for (int i = 0; i < count; i++) {
      float x = src[srcOffset + 2 * i];
      float y = src[srcOffset + 2 * i + 1];
      dst[dstOffset + 2 * i] = x * this.m00 + y * this.m10 + this.m02;
      dst[dstOffset + 2 * i + 1] = x * this.m01 + y * this.m11 + this.m12;
    }
  }

  /** The point (v.x, v.y) under this transform. */
  public Vector2 transformPoint(Vector2 v)
  {
    return new Vector2(v.x * this.m00 + v.y * this.m10 + this.m02, v.x * this.m01 + v.y * this.m11 + this.m12);
  }

  /** Transforms the x, y pairs of the array in place. */
  public void transform(float[] points)
  {
    transform(points, 0, points, 0, points.length / 2);
  }

  public void transformArrayInPlace(float[] points)
  {
    transform(points);
  }

  /** A transformed copy of the x, y pairs. */
  public float[] transformArray(float[] points)
  {
    float[] out = new float[points.length];
    transform(points, 0, out, 0, points.length / 2);
    return out;
  }

  /** count points from offset, transformed into a new array. */
  public float[] transformCopy(float[] points, int offset, int count)
  {
    float[] out = new float[2 * count];
    transform(points, offset, out, 0, count);
    return out;
  }

  public void transformAll(PointF2[] points)
  {
    for (int i = 0; i < points.length; i++) {
      PointF2 p = points[i];
      if (p != null) {
        float x = p.x;
        p.x = x * this.m00 + p.y * this.m10 + this.m02;
        p.y = x * this.m01 + p.y * this.m11 + this.m12;
      }
    }
  }

  public void writeTo(EndianDataWriter out) throws java.io.IOException
  {
    out.writeFloat(this.m00);out.writeFloat(this.m01);out.writeFloat(this.m10);
    out.writeFloat(this.m11);out.writeFloat(this.m02);out.writeFloat(this.m12);
  }

  public void writeTo(EndianDataOutputStream out) throws java.io.IOException
  {
    out.writeFloat(this.m00);out.writeFloat(this.m01);out.writeFloat(this.m10);
    out.writeFloat(this.m11);out.writeFloat(this.m02);out.writeFloat(this.m12);
  }

  public void readFrom(DataReader in) throws java.io.IOException
  {
    this.m00 = in.readFloat();this.m01 = in.readFloat();this.m10 = in.readFloat();
    this.m11 = in.readFloat();this.m02 = in.readFloat();this.m12 = in.readFloat();
  }
}
