package unnamed;

import java.util.Vector;

/**
 * CIE L*a*b* color space. Range (0..100, -100..100, -100..100).
 * CIE L*a*b* is a perceptually even color space, so differences in l,a,b
 * should correspond to perceptual differences in a colour.
 *
 */
public class CieLabColorSpace extends ColorSpace2 {
  @Override
  public int getNumComponents() {
    return 3;
  }

  /**
   * Convert a CIELAB color to RGB.
   * The normalized components are stored as b* at index 0, a* at index 1
   * and L* at index 2.
   */
  @Override
  public RgbColor toColor(float[] input) {
    // get L, a* and b* which  range between:
    //	L* <0,100> a* < -100, 100> b* <-100,100>
    double bs = input[0];
    double as = input[1];
    double Ls = input[2];
    // convert to XYZ values
    double Y = (Ls + 16.0) / 116.0;
    double X = inverseF(as * 0.002 + Y);
    double Z = inverseF(Y - bs * 0.005);
    Y = inverseF(Y);
    // Offsets are 0 because blackPoint is never changed, so this multiplies by the white point;
    // for example, X = 1 becomes 0.95047 with the default white point.
    X = xOffset + xScale * X;
    Y = yOffset + yScale * Y;
    Z = zOffset + zScale * Z;
    // Clip the XYZ values, which may be out of range.
    X = Math.max(0, (Math.min(1, X)));
    Y = Math.max(0, (Math.min(1, Y)));
    Z = Math.max(0, (Math.min(1, Z)));
    // XYZ to linear sRGB conversion matrix
    double r = 3.241 * X + -1.5374 * Y + -0.4986 * Z;
    double g = -0.9692 * X + 1.876 * Y + 0.0416 * Z;
    double b = 0.0556 * X + -0.204 * Y + 1.057 * Z;
    // Compensate for monitor gamma of 2.4
    r = gammaEncode(r);
    g = gammaEncode(g);
    b = gammaEncode(b);

    return new RgbColor(clamp01(r), clamp01(g), clamp01(b));
  }

  /** Default white point. */
  private float[] whitePoint = { 0.95047f, 1f, 1.08883f };

  /**
   * Private and never reassigned, so every XYZ offset below is 0.
   */
  private float[] blackPoint = { 0f, 0f, 0f };

  /**
   * Default range; the first 2 values apply to a* and the last 2 to b*.
   */
  private float[] range = { -100f, 100f, -100f, 100f };

  /** The ranges for the normalization of l, a and b */
  private float lOffset;
  private float lScale;
  private float aOffset;
  private float aScale;
  private float bOffset;
  private float bScale;

  /**
   * Field initializers run before this body, so defaults are in place when "WhitePoint" or "Range"
   * is missing. A present vector must hold at least 3 or 4 Numbers, or elementAt throws.
   */
  CieLabColorSpace(ColorSpace values, SyncHashTable resources) {
    super(values, resources);

    Vector val = (Vector) values.getValue(resources, "WhitePoint");
    if (val != null) {
      whitePoint[0] = ((Number) val.elementAt(0)).floatValue();
      whitePoint[1] = ((Number) val.elementAt(1)).floatValue();
      whitePoint[2] = ((Number) val.elementAt(2)).floatValue();
    }
    val = (Vector) values.getValue(resources, "Range");
    if (val != null) {
      range[0] = ((Number) val.elementAt(0)).floatValue();
      range[1] = ((Number) val.elementAt(1)).floatValue();
      range[2] = ((Number) val.elementAt(2)).floatValue();
      range[3] = ((Number) val.elementAt(3)).floatValue();
    }

    // Example with the default range: aOffset = -100 and aScale = 200; lightness always maps 0..1
    // onto 0..100.
    lOffset = 0;
    lScale = 100;
    aOffset = range[0];
    aScale = range[1] - aOffset;
    bOffset = range[2];
    bScale = range[3] - bOffset;

    xOffset = blackPoint[0];
    xScale = whitePoint[0] - xOffset;
    yOffset = blackPoint[1];
    yScale = whitePoint[1] - yOffset;
    zOffset = blackPoint[2];
    zScale = whitePoint[2] - zOffset;
  }

  /** Inverse of the CIE L*a*b* companding function f(),
  with a linear segment below 6/29. */
  private double inverseF(double inp) {
    // Below the knee the linear segment applies. Example: L* = 0 gives 16/116 ≈ 0.13793, which
    // maps to about 0, so black comes out as RGB 0,0,0.
    double a = inp < 0.2069000005722046
        ? 0.12842 * (inp - 0.13793)
        : inp * inp * inp;
    return a;
  }

  /** sRGB gamma encoding with a linear segment below the knee value. */
  private double gammaEncode(double i) {
    // Linear-light values at or below 0.0031308 are scaled by 12.92; above it the 1/2.4 power
    // curve applies.
    return i > 0.0031308
        ? (1.055 * (Math.pow(i, 0.4166666666666667))) - 0.055
        : 12.92 * i;
  }

  /**
   * Normalize the cie l, a, b values.
   * After normalization l* is in the range 0 to 100, and the a* and b*
   * values are in the range specified by the Range entry.
   * @param lab the lab colours
   */
  @Override
  public void normalize(int[] rawOutput, float[] lab, float maxFromDecodeParm) {
    super.normalize(rawOutput, lab, maxFromDecodeParm);
    // Treats each value from super.normalize as a fraction of its range. Example: a* fraction 0.5
    // with the default range gives -100 + 200 × 0.5 = 0. Index 0 takes the b* range, matching
    // toRGB.
    lab[2] = lOffset + lScale * lab[2];
    lab[1] = aOffset + aScale * lab[1];
    lab[0] = bOffset + bScale * lab[0];
  }

  /**
   * NaN fails both comparisons and is passed through unchanged.
   */
  private float clamp01(double l) {
    return l < 0 ? 0 : l > 1 ? 1 : (float) l;
  }

  private float xOffset;
  private float xScale;
  private float yOffset;
  private float yScale;
  private float zOffset;
  private float zScale;

}
