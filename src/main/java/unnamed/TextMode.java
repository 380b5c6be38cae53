/*
 * Maps the strings text and autoText to constants. fromValue matches case-sensitively and throws
 * IllegalArgumentException carrying the input when nothing matches, including for null.
 */
package unnamed;

public enum TextMode
{
    TEXT("text"), AUTO_TEXT("autoText");

    private final String value;

    TextMode(String _value)
    {
        value = _value;
    }

    public static TextMode fromValue(String v)
    {
        final TextMode[] values = valuesCopy();
        for (int i=0; i < values.length; i++)
        {
            if (values[i].value.equals(v))
            {
                return values[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static TextMode[] valuesCopy()
    {
        return values().clone();
    }
}
