/*
 * Maps the strings "always" and "onCall" to constants; fromValue throws IllegalArgumentException
 * with the given string for anything else, null included.
 */
package unnamed;

public enum TriggerMode {
  ALWAYS("always"),
  ON_CALL("onCall");
  
  private final String value;

  TriggerMode(String value) {
    this.value = value;
  }
  
  public static TriggerMode[] copyValues() {
    return values().clone();
  }

  public static TriggerMode fromValue(String value) {
    TriggerMode[] values = copyValues();
    for (int i=0; i < values.length; i++) {
      if (values[i].value.equals(value)) {
        return values[i];
      }
    }
    throw new IllegalArgumentException(value);
  }
}
