/*
 * Enum of line break modes, each tied to a short lowercase token; fromString maps a token back to
 * its constant by an exact scan over a copy of the values.
 */
package unnamed;

public enum LineBreakMode
{

    L("l"),
    R("r"),
    HANG("hang"),
    STD("std"),
    INIT("init");
    private final String value;

    private LineBreakMode(final String v) { value = v; }

    public static LineBreakMode[] copyValues()
    {
        return values().clone();
    }

    /**
     * Case-sensitive: "hang" gives HANG, but "HANG", an unknown token or null throws an
     * IllegalArgumentException with the input as its message.
     */
    public static LineBreakMode fromString(final String s)
    {
        final LineBreakMode avenumlinebreakmode[];
        int count;
        avenumlinebreakmode = copyValues();
        for (count = 0; count < avenumlinebreakmode.length; count++)
            if (avenumlinebreakmode[count].value.equals(s))
                return avenumlinebreakmode[count];

        throw new IllegalArgumentException(s);
    }
}
