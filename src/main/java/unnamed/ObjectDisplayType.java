/*
 * Maps "content" and "icon" to constants; fromValue matches exactly and case-sensitively, and
 * throws IllegalArgumentException with the input for any other string or null.
 */
package unnamed;

public enum ObjectDisplayType
{
  CONTENT("content"),  ICON("icon");
  
  private final String value;
  
  private ObjectDisplayType(String v)
  {
    this.value = v;
  }
  
  public static ObjectDisplayType fromValue(String v)
  {
    for (ObjectDisplayType c : copyValues()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
  
  public static ObjectDisplayType[] copyValues()
  {
    return values().clone();
  }
}
