/*
 * Bar grouping constants, each paired with a fixed string; fromValue maps a string back to its
 * constant.
 */
package unnamed;

public enum BarGrouping
{
    PERCENT_STACKED("percentStacked"), 
    CLUSTERED("clustered"), 
    STANDARD("standard"), 
    STACKED("stacked");
    
    private final String value;
    
    private BarGrouping(String value) {
        this.value = value;
    }
    
    public static BarGrouping fromValue(String v) {
        BarGrouping[] values = copyValues();
        for (int i = 0; i < values.length; i++) {
            BarGrouping c = values[i];
            // The match is exact and case-sensitive. An unknown string or null falls through and
            // throws IllegalArgumentException carrying the input.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static BarGrouping[] copyValues() {
        // Returns a fresh array, so callers may change it without affecting the enum.
        return values().clone();
    }
    
}
