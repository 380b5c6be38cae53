package unnamed;

public enum DisplayBlanksMode
{
  SPAN("span"), GAP("gap"), ZERO("zero");

  private final String value;

  DisplayBlanksMode(String value)
  {
    this.value = value;
  }

  /*
   * @throws IllegalArgumentException if the specified value can not be mapped to a field
   */
  public static DisplayBlanksMode fromValue(String value)
  {
    // Compares against the XML value, not the constant name, so "gap" maps to GAP and "GAP"
    // throws.
    for (DisplayBlanksMode val : copyValues()) {
      if (val.value.equals(value)) {
        return val;
      }
    }

    throw new IllegalArgumentException(value);
  }

  public static DisplayBlanksMode[] copyValues()
  {
    // Returns a copy so callers can't change the enum's own values array.
    return values().clone();
  }
}
