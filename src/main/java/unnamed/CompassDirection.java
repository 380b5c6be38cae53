/*
 * Maps the one-letter codes b, n, e and s to enum constants.
 */
package unnamed;

public enum CompassDirection {

    B("b"),

    N("n"),

    E("e"),

    S("s");

    /** The string value. */
    private final String value;

    /**
     * Creates an enum value.
     *
     * @param value the string value.
     */
    CompassDirection(final String value) {
        this.value = value;
    }

    /**
     * Returns the enum value for a string.
     *
     * @param value the string value.
     * @return The enum value for the string.
     */
    public static CompassDirection fromValue(final String value) {
        // A linear scan with a case-sensitive exact match. An unmatched or null value throws
        // IllegalArgumentException carrying the input, so "N" is rejected.
        CompassDirection[] values = CompassDirection.copyValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].value.equals(value)) {
                return values[i];
            }
        }
        throw new IllegalArgumentException(value);
    }

    /**
     * Copies the enum values.
     *
     * @return A copy of the enum values.
     */
    public static CompassDirection[] copyValues() {
        // Hands out a fresh array, so callers can change it without touching the constants.
        return values().clone();
    }
}
