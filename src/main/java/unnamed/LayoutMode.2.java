package unnamed;

/**
 * Layout modes mapped to and from their attribute strings.
 */
public enum LayoutMode
{
  MANUAL("manual"),
  AUTO("auto"),
  AUTO_NO_TABLE("autoNoTable");

  private LayoutMode(String value)
  {
    this.value = value;
  }

  private final String value;

  /**
   * Matching is exact and case-sensitive; an unknown or null value throws
   * IllegalArgumentException.
   */
  static public LayoutMode fromValue(String v)
  {
   LayoutMode [] vs = LayoutMode.allValues();
    for (int i = 0; i < vs.length; i++)
      if (vs[i].value.equals(v))
        return vs[i];
    throw new IllegalArgumentException(v);
  }

  /**
   * Returns a copy, so callers cannot alter the shared constants array.
   */
  static public LayoutMode [] allValues()
  {return (LayoutMode[])values().clone();
  }
};
