/*
 * Lists six shading modes with their string names. value returns a mode's name; parse maps a name
 * back and throws IllegalArgumentException when it matches none exactly.
 */
package unnamed;

public enum ShadingMode
{
    NONE("none"),
    NORM("norm"),
    LIGHTEN("lighten"),
    LIGHTEN_LESS("lightenLess"),
    DARKEN("darken"),
    DARKEN_LESS("darkenLess");

    private final String value;

    private ShadingMode(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    public static ShadingMode parse(String v)
    {
        for (ShadingMode shadingMode : copyValues())
        {
            if (shadingMode.value.equals(v))
            {
                return shadingMode;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Returns a fresh copy, so callers can't alter the shared array.
     */
    public static ShadingMode[] copyValues() {
    return values().clone();
  }
}
