/*
 * Maps the four axis keywords to constants; fromValue looks up a constant by its exact,
 * case-sensitive text and throws IllegalArgumentException for any other string, null included.
 */
package unnamed;

public enum AxisSelection
{
  NONE("none"), X("x"), Y("y"), XY("xy");
  
  private final String value;

  AxisSelection(java.lang.String v) {
    value = v;
  }
  
  public static AxisSelection[] valuesCopy() {
    return values().clone();
  }

  public static AxisSelection fromValue(String v) {
    AxisSelection[] aa = valuesCopy();
    for (int i = 0; i < aa.length; i++)
      if (aa[i].value.equals(v)) return aa[i];
    throw new IllegalArgumentException(v);
  }
}
