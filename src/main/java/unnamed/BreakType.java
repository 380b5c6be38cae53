/*
 * Maps the three break-type tokens to enum constants and back; each constant keeps its exact token
 * in value.
 */
package unnamed;

/**
 * <p>
 * Java class for ST_BrType.
 * </p>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * </p>
 * 
 * <pre>
 * &lt;simpleType name="ST_BrType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     &lt;enumeration value="page"/>
 *     &lt;enumeration value="column"/>
 *     &lt;enumeration value="textWrapping"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
public enum BreakType {

	/**
	 * Page
	 * 
	 */
	PAGE("page"),

	/**
	 * Column
	 * 
	 */
	COLUMN("column"),

	/**
	 * Text wrapping
	 * 
	 */
	TEXT_WRAPPING("textWrapping");
	private final String value;

	BreakType(String v) {

		value = v;

	}

	/**
	 * Returns a copy of the enumeration values.
	 */
	public static BreakType[] copyValues() {
		// values() already returns a fresh array, so callers may change the result freely.
		return BreakType.values().clone();
	}

	public static BreakType fromValue(String v) {
		// The match is exact and case-sensitive. "textWrapping" gives TEXT_WRAPPING, while
		// "TextWrapping", an unknown token or null throws IllegalArgumentException carrying the
		// input.
		BreakType[] constants = copyValues();
		for (int c = 0; c < constants.length; c++) {
			if (constants[c].value.equals(v)) {
				return constants[c];
			}

		}
		throw new IllegalArgumentException(v);
	}

}
