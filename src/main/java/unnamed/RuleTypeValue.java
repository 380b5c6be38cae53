/*
 * The kind of a conditional formatting rule (type attribute).
 */
package unnamed;

public enum RuleTypeValue {
    EXPRESSION("expression"),
    CELL_IS("cellIs"),
    COLOR_SCALE("colorScale"),
    DATA_BAR("dataBar"),
    ICON_SET("iconSet"),
    TOP10("top10"),
    UNIQUE_VALUES("uniqueValues"),
    DUPLICATE_VALUES("duplicateValues"),
    CONTAINS_TEXT("containsText"),
    NOT_CONTAINS_TEXT("notContainsText"),
    BEGINS_WITH("beginsWith"),
    ENDS_WITH("endsWith"),
    CONTAINS_BLANKS("containsBlanks"),
    NOT_CONTAINS_BLANKS("notContainsBlanks"),
    CONTAINS_ERRORS("containsErrors"),
    NOT_CONTAINS_ERRORS("notContainsErrors"),
    TIME_PERIOD("timePeriod"),
    ABOVE_AVERAGE("aboveAverage");

    private final String value;

    RuleTypeValue(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static RuleTypeValue fromValue(String v) {
        for (RuleTypeValue c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
