/*
 * Maps alignment keywords to constants. fromValue makes a case-sensitive linear search over a copy
 * of values(). Any string with no match, null included, throws IllegalArgumentException.
 */
package unnamed;

public enum TextAlignment2
{
	CENTER("center"),    
	END("end"),    
	LEFT("left"),    
	RIGHT("right"),    
	START("start");

	private final String value;

	TextAlignment2(String v)
	{
		value = v;
	}

	public static TextAlignment2[] copyValues()
	{
		return values().clone();
	}

	public static TextAlignment2 fromValue(String v)
	{
		TextAlignment2[] values = copyValues();
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].value.equals(v))
			{
				return values[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

}
