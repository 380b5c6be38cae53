/*
 * Two-state enum that maps to and from the attribute strings "clean" and "dirty".
 */
package unnamed;

public enum CleanState
{
  CLEAN("clean"),
  DIRTY("dirty");

  private CleanState(String value)
  {
    this.value = value;
  }

  private final String value;

  /**
   * Matching is exact and case-sensitive. Any other string, null included, throws
   * IllegalArgumentException with the input as its message.
   */
  static public CleanState fromValue(String v)
  {
   CleanState [] vs = CleanState.allValues();
    for (int i = 0; i < vs.length; i++)
      if (vs[i].value.equals(v))
        return vs[i];
    throw new IllegalArgumentException(v);
  }

  static public CleanState [] allValues()
  {return values().clone();
  }
};
