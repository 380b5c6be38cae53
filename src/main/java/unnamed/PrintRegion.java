package unnamed;

/**
 * Maps each constant to its XML string value.
 */
public enum PrintRegion
{
	// constants
	MARGIN("margin"),
	
	PAGE("page"),
	
	TEXT("text"),
	
	LINE("line");

	// fields
	private final String value;
	
	// constructors
	private PrintRegion(String value)
	{
		this.value = value;
	}
	
	// methods
	/**
	 * Looks up the constant with the given string value.
	 */
	public static PrintRegion fromValue(String value)
	{
		// Works on a copy of the constants, so the array returned by values() is never exposed.
		PrintRegion[] values = copyValues();
		for (int index = 0; index < values.length; index++)
		{
			if (values[index].value.equals(value))
				return values[index];
		}
		// An unknown or null value throws, and it never returns null.
		throw new IllegalArgumentException(value);
	}
	
	/**
	 * Creates a new array containing all constants.
	 */
	public static PrintRegion[] copyValues()
	{
		return values().clone();
	}
}
