/*
 * Maps the two cell-ordering strings to enum constants; fromValue scans for a case-sensitive exact
 * match and throws IllegalArgumentException naming the input when none matches.
 */
package unnamed;

public enum CellOrder
{
  DOWN_THEN_OVER("downThenOver"),
  OVER_THEN_DOWN("overThenDown");
  private final String value;

  CellOrder(String value)
  {
    this.value = value;
  }

  public static CellOrder fromValue(String string)
  {
    CellOrder[] values = copyValues();
    for (int i = 0; i < values.length; i++)
    {
      if (values[i].value.equals(string))
      {
        return values[i];
      }
    }
    throw new IllegalArgumentException(string);
  }

  public static CellOrder[] copyValues()
  {
    return values().clone();
  }
}
