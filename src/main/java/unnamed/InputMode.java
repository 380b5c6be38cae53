/*
 * Maps the strings prompt, value and cell to constants. fromString compares exactly, so case
 * matters, and throws IllegalArgumentException for unknown text or for null.
 */
package unnamed;

public enum InputMode {
	PROMPT("prompt"),
    VALUE("value"),
    CELL("cell");

    private final String value;

    InputMode(String value) {
      this.value = value;
    }

    public static InputMode fromString(String value) {
      InputMode[] values = valuesCopy();
      for (int i = 0; i < values.length; i++) {
    	if (values[i].value.equals(value)) {
          return values[i];
        }
      }
      throw new IllegalArgumentException(value);
    }

    public static InputMode[] valuesCopy() {
      return values().clone();
    }
}
