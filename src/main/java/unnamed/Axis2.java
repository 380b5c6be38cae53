/*
 * Lists the two axes by their string form "x" and "y"; fromValue maps a string back to its
 * constant.
 */
package unnamed;

public enum Axis2
{
  X("x"),
  Y("y");
  private final String value;

  private Axis2(String v)
  {
    value = v;
  }

  public String value()
  {
    return value;
  }

  /**
   * The match is exact and case-sensitive. Anything else, null included, throws
   * IllegalArgumentException.
   */
  public static Axis2 fromValue(String v)
  {
    Axis2[] axes = getValues();

    for (int a = 0; a < axes.length; a++)
    {
      if (axes[a].value.equals(v))
      {
        return axes[a];
      }
    }
    throw new IllegalArgumentException(v);
  }

  public static Axis2[] getValues()
  {
    return values().clone();
  }
}
