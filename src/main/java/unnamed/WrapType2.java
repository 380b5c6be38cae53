package unnamed;

/**
 * An enum of text wrap kinds, each bound to its camel-case attribute string.
 */
public enum WrapType2 {
    TOP_AND_BOTTOM("topAndBottom"),
    SQUARE("square"),
    NONE("none"),
    TIGHT("tight"),
    THROUGH("through");
    private final String value;

    WrapType2(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match by linear search; any string that does not match, null included,
     * throws IllegalArgumentException with that string.
     */
    public static WrapType2 fromValue(String v) {
        WrapType2[] e = copyValues();
        for (int i = 0; i<e.length; i++) {
            if (e[i].value.equals(v)) {
                return e[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Each call returns a separate array that callers may modify.
     */
    public static WrapType2[] copyValues() {
        return values().clone();
    }

}
