/*
 * Theme font slot that a run's font attribute (asciiTheme, hAnsiTheme, ...) refers to.
 */
package unnamed;

public enum ThemeFont {
    MAJOR_EAST_ASIA("majorEastAsia"),
    MAJOR_BIDI("majorBidi"),
    MAJOR_ASCII("majorAscii"),
    MAJOR_HANSI("majorHAnsi"),
    MINOR_EAST_ASIA("minorEastAsia"),
    MINOR_BIDI("minorBidi"),
    MINOR_ASCII("minorAscii"),
    MINOR_HANSI("minorHAnsi");

    private final String value;

    ThemeFont(String value) {
        this.value = value;
    }

    /**
     * Matches the exact attribute text; any other value, including null, throws
     * IllegalArgumentException.
     */
    public static ThemeFont fromValue(String value) {
        for (ThemeFont v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
