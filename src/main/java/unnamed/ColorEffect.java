/*
 * Maps the six effect keywords to constants, and fromString finds a constant by its keyword.
 */
package unnamed;

public enum ColorEffect
{
  NONE("none"),  NORM("norm"),  LIGHTEN("lighten"),  LIGHTEN_LESS("lightenLess"),  DARKEN("darken"),  DARKEN_LESS("darkenLess");
  
  private final String value;
  
  private ColorEffect(String paramString)
  {
    this.value = paramString;
  }
  
  public String value()
  {
    return this.value;
  }
  
  public static ColorEffect[] cloneValues()
  {
    return values().clone();
  }
  
  /**
   * Scans constants in declaration order with an exact, case-sensitive match, so "Lighten" fails;
   * unknown or null input throws IllegalArgumentException.
   */
  public static ColorEffect fromString(String paramString)
  {
    ColorEffect[] arrayOfParagraphContext = cloneValues();
    for (int i = 0; i < arrayOfParagraphContext.length; i++) {
      if (arrayOfParagraphContext[i].value.equals(paramString)) {
        return arrayOfParagraphContext[i];
      }
    }
    throw new IllegalArgumentException(paramString);
  }
}
