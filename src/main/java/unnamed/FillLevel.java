/*
 * Maps each fill level to a lowercase string token and back, with exact string matching in both
 * directions.
 */
package unnamed;

/**
 * Represents a fill level.
 */
public enum FillLevel {
	
    /**
     * Fully filled.
     */
    FULL("full"),

    /**
     * Half filled.
     */
    HALF("half"),

    /**
     * Quarter filled.
     */
    QUARTER("quarter");
    private final String value;

    FillLevel(final String v) {
        this.value = v;
    }

    public String value() {
        return this.value;
    }

    /**
     * Linear, case-sensitive scan over a copy of the constants; an unknown token, or null, throws
     * IllegalArgumentException carrying that token.
     */
    public static FillLevel fromValue(final String v) {
        final FillLevel[] levels = FillLevel.copyOfValues();
        final int count = levels.length;
        for (int i = 0; i < count; ++i) {
            final FillLevel c = levels[i];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Returns a fresh array, so callers may change it without affecting the enum.
     */
    public static FillLevel[] copyOfValues() {
        return values().clone();
    }
}
