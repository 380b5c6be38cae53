/*
 * Enum pairing each mode with its exact attribute string; fromValue maps the text back to a
 * constant.
 */
package unnamed;

public enum UpdateMode
{
	ALWAYS("always"), WHEN_NOT_ACTIVE("whenNotActive"), NEVER("never");

	private UpdateMode(String s1)
	{
		value = s1;
	}

	public static UpdateMode[] copyValues()
	{
		// Returns a clone, so callers can't alter the shared values array.
		return values().clone();
	}

	public static UpdateMode fromValue(String s)
	{
		UpdateMode aups[] = copyValues();
		for (int i = 0; i < aups.length; i++)
			if (aups[i].value.equals(s))
				return aups[i];

		// Matching is case-sensitive; null or unknown text throws IllegalArgumentException with
		// the input as its message.
		throw new IllegalArgumentException(s);
	}

	private final String value;
}
