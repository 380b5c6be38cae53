/*
 * Maps four comparison modes to text codes, looking them up by an exact, case-sensitive match.
 */
package unnamed;

public enum Comparison {
    NONE("none"),
    EQU("equ"),
    GTE("gte"),
    LTE("lte");
    private final String value;

    Comparison(String v) {
        value = v;
    }

    public static Comparison[] valuesCopy()
    {
    	return values().clone();
    }

    /**
     * Scans the constants in order; a null or unmatched code throws IllegalArgumentException
     * carrying that code.
     */
    public static Comparison fromValue(String v) {
        for (Comparison c: Comparison.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
