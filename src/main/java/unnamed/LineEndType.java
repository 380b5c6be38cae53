/*
 * Enumerates line end shapes, each paired with its lowercase text form.
 */
package unnamed;

/**
 * Line end type, one of: 'none', 'triangle', 'stealth', 'diamond', 'oval', 'arrow'
 */
public enum LineEndType {

	NONE("none"),
	TRIANGLE("triangle"),
	STEALTH("stealth"),
	DIAMOND("diamond"),
	OVAL("oval"),
	ARROW("arrow");

	private final String value;

	LineEndType(String v) {
		value = v;
	}

	/**
	 * The match is exact and case-sensitive; unknown or null text throws IllegalArgumentException
	 * carrying that text.
	 */
	public static LineEndType fromValue(String v) {
		for (LineEndType c : copyValues())
			if (c.value.equals(v))
				return c;
		throw new IllegalArgumentException(v);
	}

	public String value() {
		return value;
	}

	public static LineEndType[] copyValues() {
		return values().clone();
	}
}
