package unnamed;

/**
 * Maps the strings "norm" and "rev" to their constants and back.
 */
public enum ValueEnum2 {

    NORM("norm"), REV("rev");
    private final String value;

    ValueEnum2(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /** Returns the constant with the given value. */
    public static ValueEnum2 fromValue(String v) {
        ValueEnum2[] arr = ValueEnum2.copyValues();
        for (int i = 0; i < arr.length; i++) {
            // The match is exact and case-sensitive; no match, or null, throws
            // IllegalArgumentException.
            if (arr[i].value.equals(v)) {
                return arr[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    /** Returns a copy of all constants. */
    public static ValueEnum2[] copyValues() {
        return values().clone();
    }
}
