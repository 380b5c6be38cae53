package unnamed;

/**
 * Specifies the alignment type of the anchors in the text.
 */
public enum TextAnchor {
	/**
	 * Top anchor type.
	 */
	T("t"),
	/**
	 * Center anchor type.
	 */
	CTR("ctr"),
	/**
	 * Bottom anchor type.
	 */
	B("b"),
	/**
	 * Justified anchor type.
	 */
	JUST("just"),
	/**
	 * Distributed justified anchor type.
	 */
	DIST("dist");

	private final String value;

	private TextAnchor(String v) {
		value = v;
	}

	/**
	 * Convert simple string to enum constant.
	 *
	 * @param v String representation of the enum constant.
	 * @return Enum constant.
	 */
	public static TextAnchor fromValue(String v) {
		// This is a linear scan over a fresh copy, so each call costs one array clone.
		TextAnchor[] values = copyValues();
		for (int i = 0; i < values.length; i++) {
			// The match is exact and case-sensitive: "T" does not match "t".
			if (values[i].value.equals(v)) {
				return values[i];
			}
		}
		// Unknown strings throw instead of returning null; a null argument also ends here.
		throw new IllegalArgumentException(v);
	}

	/**
	 * Return a copy of all possible enum constants for this type.
	 * 
	 * @return Copy of all possible enum constants.
	 */
	public static TextAnchor[] copyValues() {
		return TextAnchor.values().clone();
	}


	/**
	 * Get string representation of enum constant.
	 *
	 * @return String representation of the enum constant.
	 */
	public String value() {
		return value;
	}

}
