/*
 * Enum of four one-letter codes whose fromValue maps text to a constant by exact, case-sensitive
 * match, and throws IllegalArgumentException with the text as its message when nothing matches,
 * null included.
 */
package unnamed;

public enum EdgeCode {
    B("b"),
    N("n"),
    E("e"),
    S("s");

    private final String value;

    private EdgeCode(String value) {
        this.value = value;
    }

    public static EdgeCode fromValue(String text) {
        EdgeCode[] values = copyValues();

        for(int i = 0; i < values.length; i++) {
            if (values[i].value.equals(text)) {
                return values[i];
            }
        }

        throw new IllegalArgumentException(text);
    }

    public static EdgeCode[] copyValues() {
        return values().clone();
    }

}
