/*
 * Maps "auto" and "custom" to constants. fromValue walks getValues and matches with case-sensitive
 * equals; anything else, including null, throws IllegalArgumentException with the input as
 * message.
 */
package unnamed;

public enum SizeMode2
{

    AUTO("auto"), CUSTOM("custom");
    private final String value;

    private SizeMode2(String v)
    {
        value = v;
    }

    public static SizeMode2[] getValues()
    {
        return values().clone();
    }

    public static SizeMode2 fromValue(String v)
    {
        SizeMode2[] modes = getValues();
        for(int i = 0; i < modes.length; i++)
        {
            SizeMode2 mode = modes[i];
            if(mode.value.equals(v))
                return mode;
        }

        // For example, "AUTO" throws here, since only "auto" matches.
        throw new IllegalArgumentException(v);
    }
}
