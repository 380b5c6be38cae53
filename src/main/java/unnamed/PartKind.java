package unnamed;

/**
 * <p>Part kinds, keyed by their string value.</p>
 */
public enum PartKind
{
    CONTENT("content"),

    P("p"),

    PG("pg");

    /**
     * <p>The value.</p>
     */
    private final String value;

    /**
     * <p>Create a new member.</p>
     * @param value The value.
     */
    PartKind(String value)
    {
        this.value = value;
    }

    /**
     * <p>Converts the given key into a part kind.</p>
     * @param key The key.
     * @return The part kind.
     * @throws IllegalArgumentException if no part kind has the key.
     */
    public static PartKind fromKey(String key)
    {
        // Uses a copy of the values so that callers cannot change the enum's array.
        PartKind[] values = PartKind.valuesCopy();
        for (int i = 0; i < values.length; i++)
            if (values[i].value.equals(key))
                return values[i];
        // Matching is exact and case-sensitive. A null key also throws here, reporting "null".
        throw new IllegalArgumentException(key);
    }

    /**
     * <p>Provides a shallow copy of the values of the part kind enumeration.
     * @return The part kind enumeration values.
     */
    public static PartKind[] valuesCopy()
    {
        // values() already returns a new array, and the clone adds a second shallow copy.
        return values().clone();
    }
}
