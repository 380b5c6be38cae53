/*
 * Maps each lower-camel string to its constant; fromValue checks each constant for an exact,
 * case-sensitive match and throws IllegalArgumentException carrying the input when none matches,
 * including for null.
 */
package unnamed;

public enum ErrorValueType
{
  CUST("cust"),  FIXED_VAL("fixedVal"),  PERCENTAGE("percentage"),  STD_DEV("stdDev"),  STD_ERR("stdErr");
  
  private final String value;
  
  private ErrorValueType(String v)
  {
    this.value = v;
  }
  
  public static ErrorValueType fromValue(String v)
  {
    for (ErrorValueType c : copyValues()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
  
  public static ErrorValueType[] copyValues()
  {
    // Returns a fresh array each call, so callers can reorder or overwrite it without affecting
    // the enum.
    return values().clone();
  }
}
