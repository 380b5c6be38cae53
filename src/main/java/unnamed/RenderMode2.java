/*
 * Lists the three render modes and maps each to the exact string used in the XML.
 */
package unnamed;

/**
 * Java class for ST_RenderMode.
 */
public enum RenderMode2 {

	SOLID("solid"), WIRE_FRAME("wireFrame"), BOUNDING_CUBE("boundingCube");

	private final String value;

	RenderMode2(final String v) {
		value = v;
	}




	public static RenderMode2[] getValues() {
		// values() gives a fresh array, so changes by a caller cannot reach fromValue.
		return values().clone();
	}

	/**
	 * Gets an object corresponding to the string.
	 * 
	 * @param v the string value.
	 * @return corresponding object.
	 */
	public static RenderMode2 fromValue(final String v) {
		// Linear, case-sensitive match; an unknown value or null throws IllegalArgumentException.
		final RenderMode2[] r = getValues();
		for (int i = 0; i < r.length; i++) {
			if (r[i].value.equals(v)) {
				return r[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

}
