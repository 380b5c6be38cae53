/*
 * Maps the keywords "portrait" and "landscape" to constants.
 */
package unnamed;

public enum PageOrientation
{
  PORTRAIT("portrait"),  LANDSCAPE("landscape");
  
  private final String value;
  
  private PageOrientation(String paramString)
  {
    this.value = paramString;
  }
  
  public static PageOrientation[] cloneValues()
  {
    return values().clone();
  }
  
  /**
   * Linear scan with exact, case-sensitive equality; an unmatched or null keyword throws
   * IllegalArgumentException that carries the input as its message.
   */
  public static PageOrientation fromString(String paramString)
  {
    PageOrientation[] arrayOfParagraphContext = cloneValues();
    for (int i = 0; i < arrayOfParagraphContext.length; i++) {
      if (arrayOfParagraphContext[i].value.equals(paramString)) {
        return arrayOfParagraphContext[i];
      }
    }
    throw new IllegalArgumentException(paramString);
  }
}
