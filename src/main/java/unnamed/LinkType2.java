/*
 * Maps four link-kind strings to enum constants.
 */
package unnamed;

public enum LinkType2
{

	WORKSHEET("worksheet"),

	EXTERNAL("external"),

	CONSOLIDATION("consolidation"),

	SCENARIO("scenario");

	private final String value;

	LinkType2(final String val)
	{
		value = val;
	}

	public static LinkType2[] copyValues()
	{
		return values().clone();
	}

	/**
	 * Uses an exact, case-sensitive match on the stored string; an unknown value, or null, throws
	 * IllegalArgumentException carrying the input.
	 */
	public static LinkType2 fromValue(final String value)
	{
		final LinkType2[] vs = copyValues();
		for (int i = 0; i < vs.length; i++)
		{
			if (vs[i].value.equals(value))
			{
				return vs[i];
			}
		}
		throw new IllegalArgumentException(value);
	}
}
