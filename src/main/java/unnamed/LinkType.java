/*
 * Maps the texts External and Internal to constants. fromValue matches exactly, case included, and
 * throws IllegalArgumentException carrying the input when nothing matches.
 */
package unnamed;

public enum LinkType
{
	EXTERNAL("External"), 
	INTERNAL("Internal");

	private final String value;

	private LinkType(String value)
	{
		this.value = value;
	}

	public static LinkType[] valuesCopy()
	{
		return values().clone();
	}

	public static LinkType fromValue(final String v)
	{
		LinkType[] copy = valuesCopy();
		int copyIndex = 0;
		while (copyIndex < copy.length)
		{
			if (copy[copyIndex].value.equals(v))
				return copy[copyIndex];
			else ++copyIndex;
		}
		throw new IllegalArgumentException(v);
	}
}
