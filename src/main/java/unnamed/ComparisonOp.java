/*
 * Maps the codes none, equ, gte and lte to constants; fromValue checks them in order and throws
 * IllegalArgumentException carrying the input for any other string, null included.
 */
package unnamed;

public enum ComparisonOp {
    NONE("none"),
    EQU("equ"),
    GTE("gte"),
    LTE("lte");
    private final String value;


    ComparisonOp(String v) {
        value = v;
    }

    public static ComparisonOp fromValue(String target) {
        for (ComparisonOp source: copyValues()) {
            if (source.value.equals(target)) {
                return source;
            }
        }
        throw new IllegalArgumentException(target);
    }

    public static ComparisonOp[] copyValues() {
        return values().clone();
    }
}
