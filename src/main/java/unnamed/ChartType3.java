/*
 * Maps the two chart kinds to their lowercase text codes and back; an unknown code makes fromValue
 * throw IllegalArgumentException.
 */
package unnamed;

public enum ChartType3 {
    PIE("pie"),
    BAR("bar");
    
    private final String value;

    ChartType3(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ChartType3 fromValue(String v) {
        for (ChartType3 c: ChartType3 .values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
    
    /**
     * Clones the constants array, so each caller gets its own array to change freely.
     */
    public static ChartType3[] valuesCopy()
    {
    	return values().clone();
    }
}
