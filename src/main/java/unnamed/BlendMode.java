/*
 * Maps the five blend mode strings used in the XML to constants.
 */
package unnamed;

/**
 * Java class for ST_BlendMode.
 */
public enum BlendMode {
	OVER("over"), MULT("mult"), SCREEN("screen"), DARKEN("darken"), LIGHTEN("lighten");

	private final String value;

	BlendMode(final String dv) {
		value = dv;
	}


	public static BlendMode[] getValues() {
		return values().clone();
	}

	/**
	 * Get BlendMode for string.
	 * @param v string
	 * @return BlendMode
	 */
	public static BlendMode fromValue(final String v) {
		// Exact, case-sensitive: "screen" returns SCREEN, while "Screen" or null throws
		// IllegalArgumentException.
		final BlendMode[] r = getValues();
		for (int i = 0; i < r.length; i++) {
			if (r[i].value.equals(v)) {
				return r[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

}
