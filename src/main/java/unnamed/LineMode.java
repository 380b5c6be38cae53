/*
 * Maps each line mode to its string token. fromValue does a case-sensitive scan and throws
 * IllegalArgumentException, with the input as message, when nothing matches, including for null.
 */
package unnamed;

public enum LineMode
{
  NONE("none"), ALL_LINES("allLines"), FIRST_AND_LAST_LINE("firstAndLastLine"), 

  FIRST_LINE_ONLY("firstLineOnly"), LAST_LINE_ONLY("lastLineOnly");

  public static LineMode[] allModes() { return values().clone(); }

  public static LineMode fromValue(String v)
  {
    LineMode[] values = allModes();
    for (int i = 0; i < values.length; i++) {
      if (values[i].value.equals(v))
        return values[i];
    }
    throw new IllegalArgumentException(v);
  }

  private LineMode(String v) {
    this.value = v;
  }

  private final String value;
}
