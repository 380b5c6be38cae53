/*
 * Maps three attribute strings to enum constants.
 */
package unnamed;

public enum Alignment3
{
    NONE("none"),
    LVL("lvl"),
    CTR("ctr");
    private final String value;

    private Alignment3(String v)
    {
        value = v;
    }

    public static Alignment3[] copyValues()
    {
        return Alignment3.values().clone();
    }

    /**
     * Does a case-sensitive scan over a copy of the constants. No match, including null, throws
     * IllegalArgumentException with the input as its message.
     */
    public static Alignment3 fromValue(String v)
    {
        Alignment3[] alignments = copyValues();
        for (int i = 0; i < alignments.length; i++)
            if (alignments[i].value.equals(v))
                return alignments[i];

        throw new IllegalArgumentException(v);
    }
}
