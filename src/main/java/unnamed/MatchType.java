/*
 * Maps each constant to and from its lower-case text form. fromString needs an exact,
 * case-sensitive match, so "Exact" throws an IllegalArgumentException carrying the rejected text.
 */
package unnamed;

public enum MatchType
{
	EXACT("exact"),
	REL("rel");


    private final String value;

    private MatchType(String value)
    {
        this.value = value;
    }

    public static MatchType[] copyValues()
    {
        return values().clone();
    }

	public static MatchType fromString(String value)
	{
		MatchType[] values = copyValues();
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].value.equals(value))
			{
				return values[i];
			}
		}

		throw new IllegalArgumentException(value);
	}

    public String value()
    {
        return value;
    }
}
