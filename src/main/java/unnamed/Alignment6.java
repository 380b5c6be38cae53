/*
 * Maps each constant to a string form and back; fromValue scans all constants for an exact,
 * case-sensitive match and throws IllegalArgumentException with the input, null included, when
 * none matches.
 */
package unnamed;

public enum Alignment6
{
    NONE("none"),
    FULL_PAGE("fullPage"),
    BEST_FIT("bestFit"),
    TEXT_FIT("textFit");
    private final String value;

    Alignment6(String v)
    {
        value = v;
    }

    public static Alignment6 fromValue(String v)
    {
        for (Alignment6 c : allValues())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static Alignment6[] allValues()
    {
        return values().clone();
    }

}
