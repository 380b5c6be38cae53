/*
 * Function that a data consolidation applies to its source ranges (function attribute).
 */
package unnamed;

public enum LabelFunction {
    AVERAGE("average"),
    COUNT("count"),
    COUNT_NUMS("countNums"),
    MAX("max"),
    MIN("min"),
    PRODUCT("product"),
    STD_DEV("stdDev"),
    STD_DEVP("stdDevp"),
    SUM("sum"),
    VAR("var"),
    VARP("varp");

    private final String value;

    LabelFunction(String value) {
        this.value = value;
    }

    /**
     * Matches the exact attribute text; any other value, including null, throws
     * IllegalArgumentException.
     */
    public static LabelFunction fromValue(String value) {
        for (LabelFunction v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
