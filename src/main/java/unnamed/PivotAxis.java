/*
 * Maps the four pivot-axis tokens to constants.
 */
package unnamed;

public enum PivotAxis
{
  AXIS_ROW(
          "axisRow"),
    AXIS_COL(
            "axisCol"),
    AXIS_PAGE(
            "axisPage"),
    AXIS_VALUES(
            "axisValues");
    private final String value;

    PivotAxis(String v)
    {
      value = v;
    }

    /**
     * Linear, case-sensitive search; an unknown token, or null, throws IllegalArgumentException
     * with that token as the message.
     */
    public static PivotAxis fromValue(String v)
    {
      PivotAxis[] allValues = cloneValues();
      for (PivotAxis c: allValues)
      {
        if (c.value.equals(v))
        {
          return c;
        }
      }
      throw new IllegalArgumentException(v);
    }

    public static PivotAxis[] cloneValues()
    {
      // values() already returns a fresh array, and this copies it again, so callers may change
      // the result freely.
      return PivotAxis.values().clone();
    }
}
