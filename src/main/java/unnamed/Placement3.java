/*
 * Enumerates two placements, inner and outer, each tied to its lowercase XML string.
 */
package unnamed;

public enum Placement3 {
    INNER("inner"),
    OUTER("outer");
    private final String value;

    Placement3(final String s) {
        value = s;
    }

    /**
     * Returns a fresh copy on each call, so a caller that changes the array does not affect other
     * callers.
     */
    public static Placement3[] copyValues() {
        return values().clone();
    }

    /**
     * Linear, case-sensitive search: "outer" gives OUTER, but "Outer" or null matches nothing and
     * throws IllegalArgumentException with that value as its message.
     */
    public static Placement3 fromValue(final String value) {
        final Placement3[] values = Placement3.copyValues();
        for (int i = 0; i < values.length; ++i) {
            if (values [i].value.equals (value))
            {
                return values [i];
            }
        }
        throw new IllegalArgumentException (value);
    }
}
