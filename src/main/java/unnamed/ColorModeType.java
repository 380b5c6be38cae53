/*
 * Maps each color mode to its markup string; fromValue scans the constants in declaration order
 * and matches case-sensitively.
 */
package unnamed;

public enum ColorModeType
{
  COLOR("color"), AUTO("auto"), GRAY_SCALE("grayScale"), LIGHT_GRAYSCALE("lightGrayscale"), INVERSE_GRAY("inverseGray"), GRAY_OUTLINE("grayOutline"), HIGH_CONTRAST("highContrast"), BLACK("black"), WHITE("white"), HIDE("hide"), UNDRAWN("undrawn"), BLACK_TEXT_AND_LINES("blackTextAndLines");
  private final String value;

  private ColorModeType(String v)
  {
    this.value = v;
  }

  public static ColorModeType fromValue(String v)
  {
    ColorModeType[] types = copyValues();
    for (int i = 0; i < types.length; ++i)
    {
      if (types[i].value.equals(v))
      {
        return types[i];
      }
    }
    // Unknown strings end here, and so does null, because equals on a constant's value never
    // matches null.
    throw new IllegalArgumentException(v);
  }

  public static ColorModeType[] copyValues()
  {
    return values().clone();
  }
}
