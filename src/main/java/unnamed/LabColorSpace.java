/*
 * Converts CIE L*a*b* colours to clamped sRGB: the constructor reads an optional white point and
 * a/b range from the parameter dictionary and derives offsets and scales, normalize maps component
 * values into the L, a and b ranges, and toColor turns them via XYZ into RGB. Both methods use b,
 * a, L order, with index 0 holding b.
 */
package unnamed;

import java.util.Vector;

public class LabColorSpace extends ColorSpace2
{

  LabColorSpace(ContextStore context, SyncHashTable paramDictionary)
  {
    super(context, paramDictionary);

    // WhitePoint needs at least three numeric entries and Range four; a shorter list or a
    // non-number entry throws from elementAt or the cast.
    Vector wPoint = (Vector)context.resolveProperty(paramDictionary, "WhitePoint");

    if (wPoint != null)
    {
      this.whitePoint[0] = ((Number)wPoint.elementAt(0)).floatValue();
      this.whitePoint[1] = ((Number)wPoint.elementAt(1)).floatValue();
      this.whitePoint[2] = ((Number)wPoint.elementAt(2)).floatValue();
    }

    Vector range = (Vector)context.resolveProperty(paramDictionary, "Range");

    if (range != null)
    {
      this.range[0] = ((Number)range.elementAt(0)).floatValue();
      this.range[1] = ((Number)range.elementAt(1)).floatValue();
      this.range[2] = ((Number)range.elementAt(2)).floatValue();
      this.range[3] = ((Number)range.elementAt(3)).floatValue();
    }

    // Scales are derived after the dictionary overrides so they reflect them; with the default
    // range, aOffset is -100 and aScale is 200.
    this.lOffset = 0.0F;
    this.lScale = 100.0F;
    this.aOffset = this.range[0];
    this.aScale = (this.range[1] - this.aOffset);
    this.bOffset = this.range[2];
    this.bScale = (this.range[3] - this.bOffset);

    // blackPoint is never read from the dictionary, so each black offset is zero and each scale
    // equals the white point component.
    this.xBlack = this.blackPoint[0];
    this.xScale = (this.whitePoint[0] - this.xBlack);
    this.yBlack = this.blackPoint[1];
    this.yScale = (this.whitePoint[1] - this.yBlack);
    this.zBlack = this.blackPoint[2];
    this.zScale = (this.whitePoint[2] - this.zBlack);
  }

  private double inverseLabTransform(double t)
  {
    // Inverse of the Lab companding: a linear segment below the threshold and the cube above it.
    if (t < 0.2069000005722046D) {
      return 0.12842D * (t - 0.13793D);
    }
    return t * t * t;
  }

  private double gammaEncode(double linear) {
    // sRGB transfer curve: linear below the threshold, a 1/2.4 power above it.
    if (linear > 0.0031308D)
    {
      return 1.055D * Math.pow(linear, 0.4166666666666667D) - 0.055D;
    }

    return 12.92D * linear;
  }

  private float clampToUnit(double v)
  {
    if (v < 0.0D) return 0.0F;
    if (v > 1.0D) return 1.0F;

    return (float)v;
  }

  @Override
  public RgbColor toColor(float[] input)
  {
    // Components are stored in b, a, L order
    double lStar = input[2];
    double aStar = input[1];
    double bStar = input[0];

    // Example: L 50 gives fy = 66/116 ≈ 0.569, so y ≈ 0.569³ ≈ 0.184 before scaling by the white
    // point.
    double fy = (lStar + 16.0D) / 116.0D;

    double x = inverseLabTransform(aStar * 0.002D + fy);
    double y = inverseLabTransform(fy);
    double z = inverseLabTransform(fy - bStar * 0.005D);

    x = x * this.xScale + this.xBlack;
    y = y * this.yScale + this.yBlack;
    z = z * this.zScale + this.zBlack;

    // XYZ is clamped to be non-negative before the matrix to keep negative values out of the gamma step.
    x = Math.max(0.0D, x);
    y = Math.max(0.0D, y);
    z = Math.max(0.0D, z);

    // Standard XYZ-to-linear-sRGB matrix; results may fall outside 0..1 and are clamped only after
    // gamma encoding.
    double r = gammaEncode(3.241D * x - 1.5374D * y - 0.4986D * z);
    double g = gammaEncode(-0.9692D * x + 1.876D * y + 0.0416D * z);
    double b = gammaEncode(1.057D * z + (0.0556D * x - 0.204D * y));

    return new RgbColor(clampToUnit(r), 
      clampToUnit(g), 
      clampToUnit(b));
  }

  @Override
  public void normalize(int[] codes, float[] in, float size)
  {
    super.normalize(codes, in, size);

    // With the default range, a normalized 0.5 gives a = -100 + 200 × 0.5 = 0, and L maps 0..1
    // onto 0..100.
    in[2] = (this.lOffset + this.lScale * in[2]);
    in[1] = (this.aOffset + this.aScale * in[1]);
    in[0] = (this.bOffset + this.bScale * in[0]);
  }

  @Override
  public int getNumComponents()
  {
    return 3;
  }

  private float[] whitePoint = { 0.95047F, 1.0F, 1.08883F };
  private float[] blackPoint = { 0.0F, 0.0F, 0.0F };
  private float[] range = { -100.0F, 100.0F, -100.0F, 100.0F };

  private float lOffset;
  private float lScale;
  private float aOffset;
  private float aScale;
  private float bOffset;
  private float bScale;

  private float xBlack;
  private float xScale;
  private float yBlack;
  private float yScale;
  private float zBlack;
  private float zScale;
}
