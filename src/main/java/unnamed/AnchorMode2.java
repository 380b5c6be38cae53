/*
 * Maps a fixed set of lower-camel-case strings to enum constants and back. Lookup compares each
 * string exactly, with case mattering.
 */
package unnamed;

public enum AnchorMode2 {

  NONE("none"),

  NORMAL("normal"),

  DATA("data"),

  ALL("all"),

  ORIGIN("origin"),

  BUTTON("button"),

  TOP_END("topEnd"),

  TOP_RIGHT("topRight");

  private final String value;

  private AnchorMode2(final String s) {
    this.value = s;
  }

  /**
   * Returns a fresh clone of the values array, so callers can change their copy freely.
   */
  public static AnchorMode2[] copyValues() {
    return values().clone();
  }

  /**
   * Searches the constants in order. Any string that matches no value, including different letter
   * case, raises IllegalArgumentException with the input string as its message.
   */
  public static AnchorMode2 fromValue(final String test) {
    final AnchorMode2[] values = copyValues();
    for (int index = 0; index < values.length; index++) {
      if (values[index].value.equals(test)) {
        return values[index];
      }
    }
    throw new IllegalArgumentException(test);
  }
}
