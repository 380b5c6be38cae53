/*
 * Enumerates table layout keywords, each paired with its XML string.
 */
package unnamed;

public enum TableLayoutMode
{
    FIXED("fixed"),
    AUTOFIT("autofit");

    private final String value;

    TableLayoutMode(String value)
    {
        this.value = value;
    }

    /**
     * Matches the stored string exactly, so a case difference, null or any unknown text throws
     * IllegalArgumentException.
     */
    public static TableLayoutMode fromValue(String value)
    {
    	TableLayoutMode[] vals = copyValues(); 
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
    public static TableLayoutMode[] copyValues()
    {
        return values().clone(); 
    }
}
