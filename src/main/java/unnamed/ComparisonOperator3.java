/*
 * Maps the six comparison operators to their text names. fromValue finds a constant by an exact,
 * case-sensitive match of the name.
 */
package unnamed;

public enum ComparisonOperator3 {
    EQUAL("equal"),
    LESS_THAN("lessThan"),
    LESS_THAN_OR_EQUAL("lessThanOrEqual"),
    NOT_EQUAL("notEqual"),
    GREATER_THAN_OR_EQUAL("greaterThanOrEqual"),
    GREATER_THAN("greaterThan");

    private final String value;

    ComparisonOperator3(String v) {
        value = v;
    }

    /**
     * Returns a separate array, so a caller can change it without affecting the lookup in
     * fromValue.
     */
    public static ComparisonOperator3[] copyValues() {
        return values().clone();
    }

    public static ComparisonOperator3 fromValue(String v) {
        ComparisonOperator3[] operators = copyValues();
        for (int i = 0; i < operators.length; i++) {
            // A null v matches no name and ends in an IllegalArgumentException that carries the
            // unmatched text.
            if (operators[i].value.equals(v)) {
                return operators[i];
            }
        }
        throw new IllegalArgumentException(v);
    }
}
