/*
 * Maps text-effect names to constants by exact, case-sensitive match.
 */
package unnamed;

public enum TextEffect {
	
	BLINK_BACKGROUND("blinkBackground"),
    LIGHTS("lights"),
    ANTS_BLACK("antsBlack"),
    ANTS_RED("antsRed"),
    SHIMMER("shimmer"),
    SPARKLE("sparkle"),
    NONE("none");

    private final String value;

    TextEffect(String v) {
        value = v;
    }

    /**
     * Scans the constants in order; an unmatched or null argument throws IllegalArgumentException
     * carrying that argument.
     */
    public static TextEffect fromValue(String v) {
        for (TextEffect c: TextEffect.copyValues()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Returns a copy, so callers who change it cannot affect later lookups.
     */
    public static TextEffect[] copyValues() {
        return values().clone();
    }

}
