/*
 * Maps the exact operator strings, for example "gte" to GTE. parse throws IllegalArgumentException
 * for any text that doesn't match, including "GTE" or null.
 */
package unnamed;

public enum ComparisonOperator {
    EQU("equ"),
    NEQ("neq"),
    GT("gt"),
    LT("lt"),
    GTE("gte"),
    LTE("lte");
    
    private final String value;

    private ComparisonOperator(String value2) {
        this.value = value2;
    }

    public static ComparisonOperator[] valuesCopy() {
        return values().clone();
    }

    /**
     * Goes through the constants in declaration order and returns the first one whose string
     * equals input exactly.
     */
    public static ComparisonOperator parse(String input) {
        ComparisonOperator[] values = valuesCopy();
        for(int i = 0; i < values.length; ++i) {
            if (values[i].value.equals(input)) {
                return values[i];
            }
        }
        throw new IllegalArgumentException(input);
    }
}
