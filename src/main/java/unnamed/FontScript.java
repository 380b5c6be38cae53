/*
 * Maps three font script constants to their string forms; fromValue needs an exact, case-sensitive
 * match and throws IllegalArgumentException for unknown or null input.
 */
package unnamed;

public enum FontScript
{
    DEFAULT("default"),
    EAST_ASIA("eastAsia"),
    CS("cs");

    private final String value;

    FontScript(String v) {
        this.value = v;
    }


    public static FontScript fromValue(String s)
    {
        FontScript[] scripts = copyValues();
        for (int i = 0; i < scripts.length; i++)
        {
            if (scripts[i].value.equals(s))
                return scripts[i];
        }
        throw new IllegalArgumentException(s);
    }

    /**
     * Returns a fresh clone, so callers may modify it without affecting the enum.
     */
    public static FontScript[] copyValues()
    {
        return values().clone();
    }
}
