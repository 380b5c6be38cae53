/*
 * Maps each theme color slot to its string token, from dk1 through folHlink.
 */
package unnamed;

public enum ThemeColor2
{
  DK_1("dk1"), LT_1("lt1"), DK_2("dk2"), LT_2("lt2"), ACCENT_1("accent1"), 
  ACCENT_2("accent2"), ACCENT_3("accent3"), ACCENT_4("accent4"), ACCENT_5("accent5"), 
  ACCENT_6("accent6"), HLINK("hlink"), FOL_HLINK("folHlink");

  private final String value;

  private ThemeColor2(String v) { this.value = v; }

  public static ThemeColor2[] allColors() {
    return values().clone();
  }

  /**
   * Does an exact, case-sensitive match over a copy of the values; an unknown or null token throws
   * IllegalArgumentException carrying the token.
   */
  public static ThemeColor2 fromValue(String v) {
    ThemeColor2[] values = allColors();
    for (int i = 0; i < values.length; i++) {
      if (values[i].value.equals(v))
        return values[i];
    }
    throw new IllegalArgumentException(v);
  }
}
