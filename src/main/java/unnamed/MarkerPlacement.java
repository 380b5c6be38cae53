package unnamed;

/**
 * Marker types enumeration.
 */
public enum MarkerPlacement
{
  CTR("ctr"),

  IN("in");

  // create a map to store all the values using values as the key and store the entire enum as the value
  private static final java.util.Map valueMap_ = new java.util.HashMap();

  // store each value into the map
  static
  {
    // Enum constants exist before this block runs, so each is registered under its XML value such
    // as "ctr", not its constant name.
    final MarkerPlacement[] enums_ = MarkerPlacement.copyValues();
    for (int i = 0; i < enums_.length; ++i)
    {
      valueMap_.put(enums_[i].value, enums_[i]);
    }
  }
  private final String value;

  MarkerPlacement(String value_)
  {
    value = value_;
  }

  /**
   * Creates a copy of the MarkerPlacement enums in an array
   * 
   * @return Copy of enums
   */
  public static MarkerPlacement[] copyValues()
  {
    // Callers get their own array and may modify it without affecting lookups.
    return MarkerPlacement.values().clone();
  }

  /**
   * Returns the enum constant of the MarkerPlacement type with the specified name.
   * 
   * @param value_ the enum value to search for
   * @return The enum type
   */
  public static MarkerPlacement fromValue(String value_)
  {
    // perform a lookup using the string and the value map
    final MarkerPlacement result_ = (MarkerPlacement)valueMap_.get(value_);
    // check if the result is not null
    if (result_ != null)
    {
      // Only an exact, case-sensitive value arrives here; anything else, including null, falls
      // through to the exception.
      return result_;
    }
    // throw error if the value is not found
    throw new IllegalArgumentException(value_);
  }
}
