/*
 * Lists five chart level kinds, each tied to its XML string, and maps a string back to its
 * constant by linear search.
 */
package unnamed;

public enum ChartLevelType
{
    GRID_LEGEND("gridLegend"), 
    SERIES("series"), 
    CATEGORY("category"), 
    PT_IN_SERIES("ptInSeries"), 
    PT_IN_CATEGORY("ptInCategory");
    
    private final String value;
    
    private ChartLevelType(final String value) {
        this.value = value;
    }
    
    public static ChartLevelType[] copyValues() {
        return values().clone();
    }
    
    public static ChartLevelType fromValue(final String value) {
        final ChartLevelType[] values = copyValues();
        for (int i = 0; i < values.length; ++i) {
            if (values[i].value.equals(value)) {
                return values[i];
            }
        }
        // Matching is exact and case-sensitive, so null or unknown text ends here and throws with
        // that text as the message.
        throw new IllegalArgumentException(value);
    }
}
