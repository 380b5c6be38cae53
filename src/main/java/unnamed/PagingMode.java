/*
 * Maps the strings cont and rest to enum constants and back to their stored text.
 */
package unnamed;

public enum PagingMode
{
    CONT("cont"),
    REST("rest");

    /**
     * Linear, case-sensitive search over the constants; any other string, null included, ends in
     * an IllegalArgumentException that carries that string.
     */
    public static PagingMode fromValue(String v)
    {
        PagingMode[] vs = valuesCopy();
        for (int i = 0; i < vs.length; i++)
        {
            if (vs[i].value.equals(v))
            {
                return vs[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static PagingMode[] valuesCopy()
    {
        return values().clone();
    }

    private PagingMode(final String v)
    {
        value = v;
    }

    private final String value;
}
