/*
 * Maps the three text values "discrete", "lin" and "fmla" to constants and back.
 */
package unnamed;

public enum InterpolationMode
{
  DISCRETE("discrete"),  LIN("lin"),  FMLA("fmla");
  
  private final String value;
  
  private InterpolationMode(String paramString)
  {
    this.value = paramString;
  }
  
  public static InterpolationMode[] valuesCopy()
  {
    return values().clone();
  }
  
  /**
   * The lookup is exact and case-sensitive. Unknown text or null throws IllegalArgumentException
   * carrying the input.
   */
  public static InterpolationMode fromValue(String paramString)
  {
    InterpolationMode[] arrayOfInterpolationMode = valuesCopy();
    for (int i = 0; i < arrayOfInterpolationMode.length; i++) {
      if (arrayOfInterpolationMode[i].value.equals(paramString)) {
        return arrayOfInterpolationMode[i];
      }
    }
    throw new IllegalArgumentException(paramString);
  }
}
