/*
 * Enumeration of chart element kinds, each tied to a text label, with lookup from a label to its
 * constant.
 */
package unnamed;

public enum ChartElementType
{
    GRID_LEGEND("gridLegend"),
    SERIES("series"),
    CATEGORY("category"),
    PT_IN_SERIES("ptInSeries"),
    PT_IN_CATEGORY("ptInCategory");

    ChartElementType(String value)
    {
        this.value = value;
    }

    private final String value;

    public static ChartElementType[] valuesCopy()
    {
        return values().clone();
    }

    /**
     * Exact, case-sensitive match: "series" gives SERIES, but "Series" or null throws
     * IllegalArgumentException carrying the input.
     */
    public static ChartElementType fromLabel(String data)
    {
        ChartElementType[] types = ChartElementType.valuesCopy();
        for (int i = 0; i < types.length; i++)
        {
            ChartElementType op = types[i];
            if (op.value.equals(data))
            {
                return op;
            }
        }
        throw new IllegalArgumentException(data);
    }
}
