/*
 * Enum of version levels tied to lowercase tokens; fromString maps a token back to its constant by
 * an exact scan over a copy of the values.
 */
package unnamed;

public enum VersionLevel
{

    MAJOR("major"),
    MINOR("minor"),
    NONE("none");
    private final String value;

    private VersionLevel(final String v) { value = v; }

    /**
     * Case-sensitive: "minor" gives MINOR, while "Minor", an unknown token or null throws an
     * IllegalArgumentException.
     */
    public static VersionLevel fromString(final String s)
    {
        final VersionLevel avenumlevel[];
        int count;
        avenumlevel = copyValues();
        for (count = 0; count < avenumlevel.length; count++)
            if (avenumlevel[count].value.equals(s))
                return avenumlevel[count];

        throw new IllegalArgumentException(s);
    }

    public static VersionLevel[] copyValues()
    {
        return values().clone();
    }
}
