package unnamed;

/**
 * Maps each constant to its XML string value.
 */
public enum ChartLineStyle
{
	// constants
	NONE("none"),
	
	LINE("line"),
	
	LINE_MARKER("lineMarker"),
	
	MARKER("marker"),
	
	SMOOTH("smooth"),
	
	SMOOTH_MARKER("smoothMarker");

	// fields
	private final String value;
	
	// constructors
	private ChartLineStyle(String value)
	{
		this.value = value;
	}
	
	// methods
	/**
	 * Looks up the constant with the given string value.
	 */
	public static ChartLineStyle fromValue(String value)
	{
		// Matching is exact and case-sensitive, so "Line" does not match LINE.
		ChartLineStyle[] values = copyValues();
		for (int index = 0; index < values.length; index++)
		{
			if (values[index].value.equals(value))
				return values[index];
		}
		// Input that matches no constant, including null, throws rather than returning a default.
		throw new IllegalArgumentException(value);
	}
	
	/**
	 * Creates a new array containing all constants.
	 */
	public static ChartLineStyle[] copyValues()
	{
		return values().clone();
	}
}
