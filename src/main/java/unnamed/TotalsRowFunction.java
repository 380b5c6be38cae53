/*
 * Function that a table column's totals row applies (totalsRowFunction attribute).
 */
package unnamed;

public enum TotalsRowFunction {
    NONE("none"),
    SUM("sum"),
    MIN("min"),
    MAX("max"),
    AVERAGE("average"),
    COUNT("count"),
    COUNT_NUMS("countNums"),
    STD_DEV("stdDev"),
    VAR("var"),
    CUSTOM("custom");

    private final String value;

    TotalsRowFunction(String value) {
        this.value = value;
    }

    /**
     * Matches the exact attribute text; any other value, including null, throws
     * IllegalArgumentException.
     */
    public static TotalsRowFunction fromValue(String value) {
        for (TotalsRowFunction v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
