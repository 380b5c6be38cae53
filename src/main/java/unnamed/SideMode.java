/*
 * Maps the text values both, left, right and largest to enum constants.
 */
package unnamed;

public enum SideMode {
  BOTH("both"),
  LEFT("left"),
  RIGHT("right"),
  LARGEST("largest");

  private final String value;

  public static SideMode[] copyValues() {
    return values().clone();
  }

  /**
   * Matches are exact and case-sensitive. An unknown value, or null, throws
   * IllegalArgumentException carrying the input.
   */
  public static SideMode fromValue(String v) {
    SideMode[] values = copyValues();
    for (int i = 0; i < values.length; ++i) {
      if (values[i].value.equals(v)) {
        return values[i];
      }
    }
    throw new IllegalArgumentException(v);
  }

  private SideMode(String v) {
    this.value = v;
  }
}
