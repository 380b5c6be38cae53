/*
 * Names the four sides of a box, each with a one-letter code; fromValue maps a code back to its
 * constant by exact, case-sensitive match.
 */
package unnamed;

public enum Side2 {

    /**
     * Bottom side
     */
    B("b"),

    /**
     * Left side
     */
    L("l"),

    /**
     * Right side
     */
    R("r"),

    /**
     * Top side
     */
    T("t");

    private final String value;

    Side2(String v) {
        value = v;
    }

    public static Side2 fromValue(String v) {
        Side2[] vc = Side2.valuesCopy();
        for (int i = 0; i < vc.length; i++) {
            if (vc[i].value.equals(v)) {
                return vc[i];
            }
        }
        // An unknown code, or null, throws IllegalArgumentException carrying the given code.
        throw new IllegalArgumentException(v);
    }

    public static Side2[] valuesCopy() {
        Side2[] values;
        values = Side2.values();
        return values.clone();
    }

    public String value() {
        return this.value;
    }


}
