/*
 * Lists clip kinds by their lowercase string form, and fromString maps a string back to its
 * constant.
 */
package unnamed;

public enum ClipType
{
  NONE("none"),
  RECT("rect"),
  SEGMENTS("segments"),
  CUSTOM("custom");
  private final String value;

  private ClipType(String v)
  {
    value = v;
  }

  /**
   * The match is exact and case-sensitive. An unknown string or null throws
   * IllegalArgumentException.
   */
  public static ClipType fromString(String v)
  {
    ClipType[] types = getValues();

    for (int a = 0; a < types.length; a++)
    {
      if (types[a].value.equals(v))
      {
        return types[a];
      }
    }
    throw new IllegalArgumentException(v);
  }

  public static ClipType[] getValues()
  {
    return values().clone();
  }
}
