/*
 * Maps the three placeholder settings to their lowercase string forms and back.
 */
package unnamed;

public enum PlaceholderMode {
    ALL("all"),

    PLACEHOLDERS("placeholders"),

    NONE("none");

    private final String value;

    PlaceholderMode(final String value) {
        this.value = value;
    }

    /**
     * Returns a copy of the values of the {@link PlaceholderMode} enum.
     *
     * @return array of {@link PlaceholderMode} options.
     */
    public static PlaceholderMode[] copyValues() {
        // Cloning means a caller that changes the returned array cannot affect later calls.
        return values().clone();
    }

    /**
     * Converts the specified string value into an instance of the {@link PlaceholderMode}} enum value.
     *
     * @param value String value to convert to a {@link PlaceholderMode} instance.
     * @return {@link PlaceholderMode} enum value.
     * @throws IllegalArgumentException if no match is found.
     */
    public static PlaceholderMode fromValue(final String value) {
        // Linear, case-sensitive match on the stored string; "ALL" does not match ALL.
        for (final PlaceholderMode mode : copyValues()) {
            if (mode.value.equals(value)) {
                return mode;
            }
        }

        // A null argument matches no value, so it also ends here, with a null message.
        throw new IllegalArgumentException(value);
    }
}
