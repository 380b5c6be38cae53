package unnamed;

public enum FontFamily2 {
  DECORATIVE("decorative"), MODERN("modern"), ROMAN("roman"), SCRIPT("script"), SWISS("swiss"),
  AUTO("auto");
  FontFamily2(String parse) { this.value = parse; }
  private final String value;

  /** Returns a copy of all values. */
  public static FontFamily2[] allFamilies() {
    // values() returns a fresh array each call, and the clone copies it once more.
    return FontFamily2.values().clone();
  }

  /** Returns the FontFamily2 enum corresponding to the string value. */
  public static FontFamily2 fromValue(String value) {
    FontFamily2[] states = FontFamily2.allFamilies();
    for (int i = 0; i < states.length; i++) {
      if (states[i].value.equals(value)) {
        return states[i];
      }
    }
    // Only the exact lowercase strings above match; anything else, including null, throws
    // IllegalArgumentException.
    throw new IllegalArgumentException(value);
  }
}
