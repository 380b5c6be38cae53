/*
 * Maps the three text values "standard", "marker" and "filled" to constants and back.
 */
package unnamed;

public enum BinaryState
{
  STANDARD("standard"),  MARKER("marker"),  FILLED("filled");
  
  private final String value;
  
  private BinaryState(String paramString)
  {
    this.value = paramString;
  }
  
  /**
   * Matches case-sensitively against each constant's text. Any other string, including null,
   * throws IllegalArgumentException.
   */
  public static BinaryState fromValue(String paramString)
  {
    BinaryState[] arrayOfBinaryState = valuesCopy();
    for (int i = 0; i < arrayOfBinaryState.length; i++) {
      if (arrayOfBinaryState[i].value.equals(paramString)) {
        return arrayOfBinaryState[i];
      }
    }
    throw new IllegalArgumentException(paramString);
  }
  
  /**
   * A fresh clone each time, so callers cannot alter the array that values() hands out.
   */
  public static BinaryState[] valuesCopy()
  {
    return values().clone();
  }
}
