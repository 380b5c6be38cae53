package unnamed;

/**
 * Each constant carries its string form, which fromValue matches.
 */
public enum FitMode {
    /** Enumeration value "ignore". */
    IGNORE         ("ignore"),
    /** Enumeration value "atMost". */
    AT_MOST        ("atMost"),
    /** Enumeration value "atLeast". */
    AT_LEAST       ("atLeast");

    private final String value;

    FitMode(String v) {
        value = v;
    }

    /**
     * Returns the enum constant of this type with the specified value.
     * @return the enum constant with the specified value
     * @throws IllegalArgumentException if no constant has that value
     */
    public static FitMode fromValue(String v) {
        // Matching is exact and case-sensitive. A null or unknown value ends in
        // IllegalArgumentException.
        for (FitMode e : FitMode.valuesArray()) {
            if (e.value.equals(v)) {
                return e;
            }
        }
        throw new IllegalArgumentException(v);
    }
    
    /**
     * Returns the array of enum constants of this type.
     * @return the array of enum constants of this type
     */
    public static FitMode[] valuesArray() {
        // Returns a fresh copy on each call, so callers may change it.
        return FitMode.values().clone();
    }
}
