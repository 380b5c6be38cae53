/*
 * Enum of series modes, each tied to a lower-camel-case string token; fromString maps a token back
 * to its constant by an exact scan over a copy of the values.
 */
package unnamed;

public enum ChartSeriesMode
{

    ALL_AT_ONCE("allAtOnce"),
    SERIES("series"),
    CATEGORY("category"),
    SERIES_EL("seriesEl"),
    CATEGORY_EL("categoryEl");
    private final String value;

    private ChartSeriesMode(final String v) { value = v; }

    /**
     * The match is exact and case-sensitive: "seriesEl" returns SERIES_EL, while "SeriesEl" or a
     * null string falls through to the IllegalArgumentException, which carries the input as its
     * message.
     */
    public static ChartSeriesMode fromString(final String s)
    {
        final ChartSeriesMode aveschartseriesmode[];
        int count;
        aveschartseriesmode = copyValues();
        for (count = 0; count < aveschartseriesmode.length; count++)
            if (aveschartseriesmode[count].value.equals(s))
                return aveschartseriesmode[count];

        throw new IllegalArgumentException(s);
    }

    public static ChartSeriesMode[] copyValues()
    {
        return values().clone();
    }
}
