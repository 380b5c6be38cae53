/*
 * Input method mode that a data validation sets for its cells (imeMode attribute).
 */
package unnamed;

public enum ImeMode {
    NO_CONTROL("noControl"),
    OFF("off"),
    ON("on"),
    DISABLED("disabled"),
    HIRAGANA("hiragana"),
    FULL_KATAKANA("fullKatakana"),
    HALF_KATAKANA("halfKatakana"),
    FULL_ALPHA("fullAlpha"),
    HALF_ALPHA("halfAlpha"),
    FULL_HANGUL("fullHangul"),
    HALF_HANGUL("halfHangul");

    private final String value;

    ImeMode(String value) {
        this.value = value;
    }

    /**
     * Matches the exact attribute text; any other value, including null, throws
     * IllegalArgumentException.
     */
    public static ImeMode fromString(String value) {
        for (ImeMode v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
