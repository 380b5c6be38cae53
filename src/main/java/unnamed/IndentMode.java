/*
 * Maps each lowercase attribute token to a constant.
 */
package unnamed;

public enum IndentMode
{
  L("l"),
  
  R("r"),
  
  HANG("hang"),
  
  STD("std"),
  
  INIT("init");
  
  private final String value;
  
  IndentMode(String value) {
    this.value = value;
  }
  
  /**
   * Matching is exact and case-sensitive: "hang" gives HANG, while "Hang" or null throws
   * IllegalArgumentException.
   */
  public static IndentMode fromValue(String v) {
    for (IndentMode e : IndentMode.copyValues()) {
      if (e.value.equals(v)) {
        return e;
      }
    }
    throw new IllegalArgumentException(v);
  }
  
  public static IndentMode[] copyValues() {
    return values().clone();
  }

}
