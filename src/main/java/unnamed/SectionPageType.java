/*
 * Names three section page kinds and maps each to its lower-case text value.
 */
package unnamed;

public enum SectionPageType
{
  EVEN("even"),  DEFAULT("default"),  FIRST("first");
  
  private final String value;
  
  private SectionPageType(String paramString)
  {
    this.value = paramString;
  }
  
  public static SectionPageType fromValue(String paramString)
  {
    SectionPageType[] arrayOfSectionPageType = cloneValues();
    for (int i = 0; i < arrayOfSectionPageType.length; i++) {
      // Matching is exact and case-sensitive, so an unknown or null value throws
      // IllegalArgumentException.
      if (arrayOfSectionPageType[i].value.equals(paramString)) {
        return arrayOfSectionPageType[i];
      }
    }
    throw new IllegalArgumentException(paramString);
  }
  
  public static SectionPageType[] cloneValues()
  {
    return values().clone();
  }
}
