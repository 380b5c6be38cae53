/*
 * Four row and column shift actions, each paired with a string value. fromValue finds one by
 * exact, case-sensitive match and throws IllegalArgumentException for an unknown or null string.
 */
package unnamed;

public enum ShiftAction {
  INSERT_ROW("insertRow"),
  DELETE_ROW("deleteRow"),
  INSERT_COL("insertCol"),
  DELETE_COL("deleteCol");

  private ShiftAction(String value) {
    this.value = value;
  }

  public static ShiftAction[] getValues() {
    // Returns a fresh copy on each call.
    return values().clone();
  }

  public static ShiftAction fromValue(String value) {
    ShiftAction[] asArray = getValues();
    for (int i=0; i< asArray.length; i++) {
      if (asArray[i].value.equals(value)) {
        return asArray[i];
      }
    }
    throw new IllegalArgumentException(value);
  }

  private final String value;
}
