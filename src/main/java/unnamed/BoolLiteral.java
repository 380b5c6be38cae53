package unnamed;

/**
 * An enumeration that represents the possible values of a boolean when
 * interpreted from its string representation.
 */
public enum BoolLiteral {
	
	/**
	 * The true value "t"
	 */
	T("t"),
	
	/**
	 * The true value "true"
	 */
	TRUE("true"),
	
	/**
	 * The false value "f"
	 */
	F("f"),
	
	/**
	 * The false value "false"
	 */
	FALSE("false");

	private final String value;

	/**
	 * Assigns the string value of the constant being created.
	 * @param v The string value of the constant being created.
	 */
	BoolLiteral(String v) {
		value = v;
	}
	
	/**
	 * Returns the <code>BoolLiteral</code> that has an associated string value
	 * of <code>value</code>
	 * 
	 * @param value A string value to retrieve the associated
	 *        <code>BoolLiteral</code> for
	 * @return The <code>BoolLiteral</code> associated with <code>value</code>
	 * @throws IllegalArgumentException If <code>value</code> is not an
	 *         associated value for any of the defined <code>BoolLiteral</code>
	 *         enum constants
	 */
	public static BoolLiteral fromValue(String value) {
		// A copy is used so the lookup cannot alter the shared constant array.
		BoolLiteral[] constants = BoolLiteral.copyValues();
		for (int i = 0; i < constants.length; i++) {
			// Matching is exact and case-sensitive, so "True" or " t" is rejected; a null value
			// throws NullPointerException here.
			if (constants[i].value.equals(value)) {
				return constants[i];
			}
		}
		// An unknown text is reported with the text itself as the message.
		throw new IllegalArgumentException(value);
	}
	
	/**
	 * Returns a copy of the enum constants.
	 */
	public static BoolLiteral[] copyValues() {
		return values().clone();
	}
}
