/*
 * Maps the strings base, sum, repl, mult and none to constants. fromValue finds the match by a
 * linear search and throws IllegalArgumentException that carries the unknown text.
 */
package unnamed;

public enum CombineMode {

    BASE("base"), //$NON-NLS-1$
    SUM("sum"), //$NON-NLS-1$
    REPL("repl"), //$NON-NLS-1$
    MULT("mult"), //$NON-NLS-1$
    NONE("none"); //$NON-NLS-1$

    private CombineMode(String value) {
        this.value = value;
    }

    private final String value;

    /**
     * Matching is exact and case-sensitive, and a null argument also throws.
     */
    public static CombineMode fromValue(String v) {
        for (CombineMode c: CombineMode.valuesCopy()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    static public CombineMode[] valuesCopy() {
        return values().clone();
    }

}
