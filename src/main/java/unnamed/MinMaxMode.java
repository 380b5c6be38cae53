/*
 * Maps the two strings maxMin and minMax to constants and back.
 */
package unnamed;

public enum MinMaxMode {
    MAX_MIN("maxMin"),
    MIN_MAX("minMax");

    private final String value;

    MinMaxMode(String aValue) {
        value = aValue;
    }

    /**
     * Matches the exact, case-sensitive string by linear scan. Any other input, null included,
     * throws IllegalArgumentException carrying the input as its message.
     */
    public static MinMaxMode fromValue(String aValue) {
        MinMaxMode[] vs = values();

        for (int i = 0; i < vs.length; i++) {
            if (vs[i].value.equals(aValue)) {
                return vs[i];
            }
        }
        throw new IllegalArgumentException(aValue);
    }

    public String value() {
        return value;
    }
}
