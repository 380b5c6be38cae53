/*
 * Enum whose constants each carry a string form; fromValue finds the constant with exactly that
 * string.
 */
package unnamed;

public enum TextMode3 {
    TEXT("text"),
    AUTO_TEXT("autoText");
    
    private final String value;

    private TextMode3(String v) {
        value = v;
    }

    public static TextMode3[] getValues() {
        return TextMode3.values().clone();
    }

    public static TextMode3 fromValue(String v) {
        TextMode3[] values = TextMode3.getValues();
        for (int i = 0; i < values.length; ++i) {
            // The match is case-sensitive; an unknown or null v ends in IllegalArgumentException.
            if (!values[i].value.equals(v)) continue;
            return values[i];
        }
        throw new IllegalArgumentException(v);
    }
}
