package unnamed;

/**
 * String forms of scale mode used in the markup.
 */
public enum ScaleMode
{

    STRETCH("stretch"),

    STACK("stack"),

    STACK_SCALE("stackScale");
    private final String value;

    private ScaleMode(String v)
    {
        value = v;
    }

    /**
     * Matching is exact. An unknown or null value throws IllegalArgumentException.
     */
    public static ScaleMode fromValue(String v)
    {
        ScaleMode[] constants = valuesCopy();
        int count = constants.length;
        for (int i = 0; i < count; i++)
        {
            ScaleMode constant = constants[i];
            if (constant.value.equals(v))
                return constant;
        }

        throw new IllegalArgumentException(v);
    }

    public static ScaleMode[] valuesCopy()
    {
        return values().clone();
    }
}
