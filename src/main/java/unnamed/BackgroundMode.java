package unnamed;

/**
 * Enumeration for background mode.
 * 
 */
public enum BackgroundMode {
	NONE("none"),

	FULL("full"),

	TEXT_AND_BACKGROUND("textAndBackground");

	private final String value;

	/**
	 * Constructor.
	 * 
	 * @param value
	 *            The string value of the enum element in the xml.
	 */
	BackgroundMode(String value) {
		this.value = value;
	}

	public static BackgroundMode[] copyValues() {
		// Returns a clone, so callers may change the array without affecting later lookups.
		return values().clone();
	}

	/**
	 * Returns the background mode that corresponds to the string value passed
	 * in.
	 * 
	 * @param xmlValue
	 *            The string value of the background mode.
	 * @return The background mode (never <code>null</code>).
	 */
	public static BackgroundMode fromXmlValue(String xmlValue) {
		// A linear scan over three modes; the match is exact and case-sensitive.
		BackgroundMode[] modes = copyValues();
		for (int k = 0; k < modes.length; ++k)
			if (modes[k].value.equals(xmlValue)) {
				return modes[k];
			}

		// Unknown or null input throws instead of returning null.
		throw new IllegalArgumentException(xmlValue);
	}
}
