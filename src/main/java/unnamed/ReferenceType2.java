/*
 * Maps three string values to constants. fromValue matches case-sensitively, so "Data" or null
 * throws IllegalArgumentException carrying the input.
 */
package unnamed;

public enum ReferenceType2 {
	
	SELECTION("selection"),
  DATA("data"),
  FIELD("field");
  private final String value;

  ReferenceType2(String v) {
      value = v;
  }

  public static ReferenceType2 fromValue(String v) {
      ReferenceType2[] as = copyValues();
      for (int i = 0; i < as.length; i++) {
          if (as[i].value.equals(v)) {
              return as[i];
          }
      }
      throw new IllegalArgumentException(v);
  }

  /**
   * Returns a clone, so callers can change the array without affecting the enum.
   */
  public static ReferenceType2[] copyValues() {
      return values().clone();
  }

}
