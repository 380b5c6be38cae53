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
}
