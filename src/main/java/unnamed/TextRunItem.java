/*
 * Describes a positioned run of text with its font, fill, stroke and visibility, and adds default
 * aliases so older callers can read the same state under other names.
 */
package unnamed;

public abstract interface TextRunItem
  extends ChartAreaHolder, StyleHolder, Connectable
{
  public abstract float getWidth();
  
  public abstract StrokeAttributes getStroke();
  
  public abstract BoundingBox getBounds(AffineMatrix paramAffineMatrix);
  
  public abstract FillPaint getFill();
  
  public abstract void setStroke(StrokeAttributes paramStrokeAttributes);
  
  public abstract void setFill(FillPaint paramFillPaint);
  
  public abstract FontFile getFont();
  
  public abstract void setFont(FontFile paramFontFile);
  
  public abstract float getX();
  
  public abstract float getY();
  
  public abstract void setPosition(float paramFloat1, float paramFloat2);
  
  public abstract String getString();
  
  public abstract void setString(String paramString);
  
  public abstract void setVisible(boolean paramBoolean);

  /** The older canvas's names for the members above. */
  public default FillPaint getPaint()
  {
    return getFill();
  }

  public default void setPaint(FillPaint paint)
  {
    setFill(paint);
  }

  public default StrokeAttributes getStrokeAttributes()
  {
    return getStroke();
  }

  public default FontFile getTextStyle()
  {
    return getFont();
  }

  /** The transform that places the run and its clip. */
  public default AffineMatrix getTransform()
  {
    // This method and getClip both return the plot area, so the transform and the clip are the
    // same matrix; SkiaCanvasRenderer2 falls back to a new default matrix when it is null.
    return getPlotArea();
  }

  public default AffineMatrix getClip()
  {
    return getPlotArea();
  }
}
