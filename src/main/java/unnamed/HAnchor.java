/*
 * Maps the strings text, margin and page to constants. fromValue scans a copied value array,
 * compares case-sensitively, and throws IllegalArgumentException carrying the input when nothing
 * matches.
 */
package unnamed;

public enum HAnchor
{
    TEXT("text"), MARGIN("margin"), PAGE("page");

    private final String value;

    HAnchor(String _value)
    {
        value = _value;
    }

    public static HAnchor[] valuesCopy()
    {
        return values().clone();
    }

    public static HAnchor fromValue(String v)
    {
        final HAnchor[] values = valuesCopy();
        for (int i=0; i < values.length; i++)
        {
            if (values[i].value.equals(v))
            {
                return values[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

}
