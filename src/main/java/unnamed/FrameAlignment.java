/*
 * Enumerates frame alignment keywords, each paired with its lowercase XML string.
 */
package unnamed;

public enum FrameAlignment
{
    TOP("top"),
    BOTTOM("bottom"),
    CENTER("center"),
    INSIDE("inside"),
    OUTSIDE("outside");

    private final String value;

    FrameAlignment(String value)
    {
        this.value = value;
    }

    /**
     * Scans a copy of the constants and compares exactly and case-sensitively, so "Top", null or
     * any unknown text throws IllegalArgumentException.
     */
    public static FrameAlignment fromValue(String value)
    {
        FrameAlignment[] vals = copyValues(); 
        for (int i = 0; i < vals.length; i++)
        {
            if (vals[i].value.equals(value))
                return vals[i];
        }

        throw new IllegalArgumentException(value);
    }

    /**
     * Returns a copy of this enum's values.
     */
    public static FrameAlignment[] copyValues()
    {
        return values().clone(); 
    }
}
