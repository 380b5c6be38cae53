/*
 * Maps six chart format scopes to their string forms and back.
 */
package unnamed;

public enum ChartFormatScope {

    CATEGORY("category"),
    PT_IN_CATEGORY("ptInCategory"),
    SERIES("series"),
    PT_IN_SERIES("ptInSeries"),
    ALL_PTS("allPts"),
    GRID_LEGEND("gridLegend");
    private final String value;

    ChartFormatScope(String v) {
        value = v;
    }

    /**
     * Clones the constants array, so each caller gets its own copy.
     */
    public static ChartFormatScope[] values3() {
        return ChartFormatScope.class.getEnumConstants().clone();
    }

    /**
     * Needs an exact, case-sensitive match; an unknown or null string throws
     * IllegalArgumentException with that string as the message.
     */
    public static ChartFormatScope fromValue(String v) {
        for (ChartFormatScope c : ChartFormatScope.values3()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
