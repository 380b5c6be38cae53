package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum TextWrapSide
{
  CROSS("cross"),

  IN("in"),

  NONE("none"),

  OUT("out");

  // create a map to store all the values using values as the key and store the entire enum as the value
  private static final Map valueMap = new HashMap();

  // store each value into the map
  static
  {
    // Constants exist before this block runs, so each is registered under its XML value, e.g.
    // "none" maps to NONE.
    final TextWrapSide[] enums_ = TextWrapSide.copyValues();
    for (int i = 0; i < enums_.length; ++i)
    {
      valueMap.put(enums_[i].value(), enums_[i]);
    }
  }
  private final String value;

  TextWrapSide(String value)
  {
    this.value = value;
  }

  /**
   * Returns the enum constant of the TextWrapSide type with the specified value.
   * 
   * @param value the enum value to search for
   * @return The enum type
   */
  public static TextWrapSide fromValue(String value)
  {
    // perform a lookup using the string and the value map
    final TextWrapSide result_ = (TextWrapSide)valueMap.get(value);
    // check if the result is not null
    if (result_ != null)
    {
      // Lookup is exact and case-sensitive; "None" or null falls through to
      // IllegalArgumentException.
      return result_;
    }
    // throw error if the value is not found
    throw new IllegalArgumentException(value);
  }

  /**
   * Creates a copy of the TextWrapSide enums in an array
   * 
   * @return A copy of enums
   */
  public static TextWrapSide[] copyValues()
  {
    return TextWrapSide.values().clone();
  }

  /**
   * @return The value of this enumeration.
   */
  public String value()
  {
    // This is the XML text, not the constant name, and fromValue accepts it back.
    return value;
  }
}
