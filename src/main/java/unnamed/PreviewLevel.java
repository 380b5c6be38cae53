/*
 * Enum of preview levels tied to lowercase tokens; fromString and value() convert between a
 * constant and its token in both directions.
 */
package unnamed;

public enum PreviewLevel
{

    NONE("none"),
    SMALL("small"),
    ALL("all");
    private final String value;

    private PreviewLevel(final String v) { value = v; }

    /**
     * Exact, case-sensitive match; "small" gives SMALL, and anything else, including null, throws
     * an IllegalArgumentException.
     */
    public static PreviewLevel fromString(final String sValue)
    {
        final PreviewLevel avenumpreviewlevel[];
        int j;
        avenumpreviewlevel = copyValues();
        for (j = 0; j < avenumpreviewlevel.length; j++)
            if (avenumpreviewlevel[j].value.equals(sValue))
                return avenumpreviewlevel[j];

        throw new IllegalArgumentException(sValue);
    }

    public static PreviewLevel[] copyValues()
    {
        return values().clone();
    }

    /**
     * Returns the token, so fromString(p.value()) gives back p for every constant.
     */
    public String value() { return value; }
}
