package unnamed;

public enum TextOverflow2 {
  _OVERFLOW_("overflow"),
  CLIP("clip");
  TextOverflow2(String parse) { this.value = parse; }
  private final String value;

  /** Returns a copy of all values. */
  public static TextOverflow2[] allOverflows() {
    // values() already returns a new array; the clone makes one more copy.
    return TextOverflow2.values().clone();
  }

  /** Returns the TextOverflow2 enum corresponding to the string value. */
  public static TextOverflow2 fromValue(String value) {
    TextOverflow2[] states = TextOverflow2.allOverflows();
    for (int i = 0; i < states.length; i++) {
      if (states[i].value.equals(value)) {
        return states[i];
      }
    }
    // Matching is exact and case-sensitive; an unknown value throws, and a null value throws here
    // too.
    throw new IllegalArgumentException(value);
  }
}
