package unnamed;

/**
 * Arrow end styles, each tied to a lower-case string used in external text.
 */
public enum ArrowStyle {

	NONE("none"),

	TRIANGLE("triangle"),

	STEALTH("stealth"),

	DIAMOND("diamond"),

	OVAL("oval"),

	ARROW("arrow");
	private final String value;

	ArrowStyle(String v) {
		value = v;
	}

	/**
	 * @param v value from string
	 * @return the enum constant with that string value
	 */
	public static ArrowStyle fromValue(String v) {
		// Works on a copy, so the shared constants array cannot be changed by callers.
		ArrowStyle[] values = valuesCopy();

		for (int i = 0; i < values.length; ++i) {
			// The match is exact and case-sensitive. A null v matches nothing, and that is not an
			// NPE, because equals is called on the stored value.
			if (values[i].value.equals(v)) {
				return values[i];
			}
		}

		// An unknown string throws, carrying the rejected text as its message, rather than
		// returning null.
		throw new IllegalArgumentException(v);
	}

	/**
	 * Get a clone of the values
	 * 
	 * @return a clone of ArrowStyle[], values from ArrowStyle
	 */
	public static ArrowStyle[] valuesCopy() {
		return values().clone();
	}
	
	/**
	 * @return enum constant string value
	 */
	public String value() {
		return value;
	}
}
