/*
 * Maps "pie" and "bar" to constants and back: fromString parses a keyword, and value returns it.
 */
package unnamed;

public enum ChartType
{
  PIE("pie"),  BAR("bar");
  
  private final String value;
  
  private ChartType(String paramString)
  {
    this.value = paramString;
  }
  
  public static ChartType[] cloneValues()
  {
    return values().clone();
  }
  
  /**
   * Only the exact lowercase keywords match, and "Pie", null or anything else throws
   * IllegalArgumentException.
   */
  public static ChartType fromString(String paramString)
  {
    ChartType[] arrayOfParagraphContext = cloneValues();
    for (int i = 0; i < arrayOfParagraphContext.length; i++) {
      if (arrayOfParagraphContext[i].value.equals(paramString)) {
        return arrayOfParagraphContext[i];
      }
    }
    throw new IllegalArgumentException(paramString);
  }
  
  public String value()
  {
    return this.value;
  }
}
