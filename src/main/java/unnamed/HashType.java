/*
 * Enum of two constants, each bound to a lowercase string value; fromValue maps a string back to
 * its constant.
 */
package unnamed;

/**
  The supported hash types. */
public enum HashType
{
    HASH("hash"),
    CUSTOM("custom");

    /**
     Returns the constant whose value equals the given string.
    */
    public static HashType fromValue(String v)
    {
        // Matching is exact and case-sensitive, so "Hash" or null finds nothing and throws
        // IllegalArgumentException carrying the given string.
        HashType[]vals = getAllValues();
        for (int i = 0; i < vals.length; i++)
        {
            if (vals[i].value.equals(v))
            {
                return (vals[i]);
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     Returns a copy of all constants.
    */
    public static HashType[] getAllValues()
    {
        return HashType.values().clone();
    }

    private final String value;

    private HashType(String v)
    {
        value = v;
    }

}
