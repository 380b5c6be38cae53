/*
 * Maps three attribute strings to enum constants and back through value().
 */
package unnamed;

public enum PatternMode
{
    RND("rnd"),
    SQ("sq"),
    FLAT("flat");
    private final String value;

    private PatternMode(String v)
    {
        value = v;
    }

    /**
     * Does a linear, case-sensitive scan. An unknown string throws IllegalArgumentException
     * carrying that string: "Rnd" fails while "rnd" gives RND.
     */
    public static PatternMode fromValue(String v)
    {
        PatternMode[] patternModes = copyValues();
        for (int i = 0; i < patternModes.length; i++) {
            if (patternModes[i].value.equals(v))
                return patternModes[i];
        }
        throw new IllegalArgumentException(v);
    }

    public static PatternMode[] copyValues()
    {
        // values() already returns a fresh array, so the clone only adds a second copy.
        return PatternMode.values().clone();
    }

    public String value()
    {
        return value;
    }
}
