/*
 * The comparison of a conditional formatting rule (operator attribute).
 */
package unnamed;

public enum OperatorValue {
    LESS_THAN("lessThan"),
    LESS_THAN_OR_EQUAL("lessThanOrEqual"),
    EQUAL("equal"),
    NOT_EQUAL("notEqual"),
    GREATER_THAN_OR_EQUAL("greaterThanOrEqual"),
    GREATER_THAN("greaterThan"),
    BETWEEN("between"),
    NOT_BETWEEN("notBetween"),
    CONTAINS_TEXT("containsText"),
    NOT_CONTAINS("notContains"),
    BEGINS_WITH("beginsWith"),
    ENDS_WITH("endsWith");

    private final String value;

    OperatorValue(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static OperatorValue fromValue(String v) {
        for (OperatorValue c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
