/*
 * Enumerates five compound line styles, each paired with its string form in XML. fromValue maps
 * such a string back to its constant by exact, case-sensitive match.
 */
package unnamed;

// Compound line styles, keyed by their XML values.
public enum CompoundLineType {

    SNG("sng"), DBL("dbl"), THICK_THIN("thickThin"), THIN_THICK("thinThick"), TRI("tri");
    private final String value;

    CompoundLineType(String v) { value = v; }

    public static CompoundLineType fromValue(String value) {
        for (CompoundLineType c: CompoundLineType.copyValues()) {
            if (c.value.equals(value)) {
                return c;
            }
        }
        // Reached for any unmatched string and also for null, since equals(null) is false for
        // every constant.
        throw new IllegalArgumentException(value);
    }

    public static CompoundLineType[] copyValues() {
        return values().clone();
    }

    public String value() {
        return value;
    }

}
