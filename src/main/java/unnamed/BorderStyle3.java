/*
 * Maps each border style constant to its string form and looks a constant up by that exact,
 * case-sensitive string.
 */
package unnamed;

public enum BorderStyle3 {
  SINGLE("single"),
  THIN_THIN("thinThin"),
  THIN_THICK("thinThick"),
  THICK_THIN("thickThin"),
  THICK_BETWEEN_THIN("thickBetweenThin");
  private final String value;
  
  BorderStyle3(String value) {
    this.value = value;
  }
  
  public static BorderStyle3[] copyValues() {
    return BorderStyle3.values().clone();
  }
  
  public static BorderStyle3 fromValue(String value) {
    BorderStyle3[] cfv = BorderStyle3.copyValues();
    for(int i = 0; (i < cfv.length); i++) {
      if(cfv[i].value.equals(value)) {
        return cfv[i];
      };
    }
    // No match, including a null argument, ends here with the unmatched value as the message.
    throw new IllegalArgumentException(value);
  }
}
