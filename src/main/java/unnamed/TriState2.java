/*
 * Maps the strings "on", "off" and "auto" to three constants; fromString scans them exactly and
 * throws instead of returning null.
 */
package unnamed;

/**
 * This helper-type represents a tri-state.
 */
public enum TriState2 {

    /**
     * The hardcoded on-state.
     */
    ON("on"),

    /**
     * The hardcoded off-state.
     */
    OFF("off"),

    /**
     * The hardcoded auto-state.
     */
    AUTO("auto");

    /**
     * These values are used to identify the tri-states.
     */
    private final String value;

    /**
     * Constructs a single tri-state enumeration value.
     */
    private TriState2(final String value) {
        this.value = value;
    }

    /**
     * Explicit, public, alternative to values().
     */
    public static TriState2[] copyValues() {
        return TriState2.values().clone();

    }

    /**
     * Identify the tri-state by its string value.
     */
    public static TriState2 fromString(final String name) {

        TriState2[] states = TriState2.copyValues();

        for (int i = 0; i < states.length; i++) {

            // The match is case-sensitive, so "On" or null never matches and reaches the throw
            // below, with the name as the exception message.
            if (states[i].value.equals(name)) {
                return states[i];
            }

        }

        throw new IllegalArgumentException(name);

    }

}
