/*
 * The calculation modes of a workbook (calcPr calcMode): manual, auto, or auto except data tables.
 */
package unnamed;

/**
 * Calculation modes (calcPr calcMode) mapped to and from their attribute strings.
 */
public enum CalculationMode
{
  MANUAL("manual"),
  AUTO("auto"),
  AUTO_NO_TABLE("autoNoTable");

  private CalculationMode(String value)
  {
    this.value = value;
  }

  private final String value;

  /**
   * Matching is exact and case-sensitive; an unknown or null value throws
   * IllegalArgumentException.
   */
  static public CalculationMode fromValue(String v)
  {
   CalculationMode [] vs = CalculationMode.allValues();
    for (int i = 0; i < vs.length; i++)
      if (vs[i].value.equals(v))
        return vs[i];
    throw new IllegalArgumentException(v);
  }

  /**
   * Returns a copy, so callers cannot alter the shared constants array.
   */
  static public CalculationMode [] allValues()
  {return values().clone();
  }
};
