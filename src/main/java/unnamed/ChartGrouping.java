package unnamed;

/**
 * String forms of chart grouping used in the markup.
 */
public enum ChartGrouping
{

    PERCENT_STACKED("percentStacked"),

    STANDARD("standard"),

    STACKED("stacked");
    private final String value;

    private ChartGrouping(String v)
    {
        value = v;
    }

    /**
     * Matching is exact and case-sensitive. An unknown or null value throws
     * IllegalArgumentException.
     */
    public static ChartGrouping fromValue(String v)
    {
        ChartGrouping[] constants = valuesCopy();
        int count = constants.length;
        for (int i = 0; i < count; i++)
        {
            ChartGrouping constant = constants[i];
            if (constant.value.equals(v))
                return constant;
        }

        throw new IllegalArgumentException(v);
    }

    public static ChartGrouping[] valuesCopy()
    {
        return values().clone();
    }
}
