/*
 * Maps alignment keywords to constants; fromValue scans the constants for an exact, case-sensitive
 * string match.
 */
package unnamed;

public enum HorizontalAlignment
{

    GENERAL("general"),
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    FILL("fill"),
    JUSTIFY("justify"),
    CENTER_CONTINUOUS("centerContinuous"),
    DISTRIBUTED("distributed");

    /**
     * For example, "centerContinuous" gives CENTER_CONTINUOUS, while "Center" or null matches
     * nothing and throws an IllegalArgumentException carrying the input.
     */
    public static HorizontalAlignment fromValue(String value)
    {
        HorizontalAlignment ha[] = copyValues();
        for(int i = 0; i < ha.length; i++)
            if(ha[i].value.equals(value))
                return ha[i];

        throw new IllegalArgumentException(value);
    }

    private HorizontalAlignment(String value)
    {
        this.value = value;
    }

    public static HorizontalAlignment[] copyValues()
    {
        return values().clone();
    }

    private final String value;
}
