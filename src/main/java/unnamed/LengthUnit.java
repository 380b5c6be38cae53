/*
 * Maps the strings nil, pct, dxa and auto to constants.
 */
package unnamed;

public enum LengthUnit {
	NIL("nil"), PCT("pct"), DXA("dxa"), AUTO("auto");

	private final String value;

	LengthUnit(String v) {
		value = v;
	}

	/**
	 * The match is exact and case-sensitive; any other string, null included, throws
	 * IllegalArgumentException.
	 */
	public static LengthUnit fromValue(String v) {
		for (LengthUnit c : getValues()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

	public static LengthUnit[] getValues() {
		return values().clone();
	}
}
