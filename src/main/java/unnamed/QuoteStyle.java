/*
 * Maps three quoting styles to their text values. fromValue returns the constant whose value
 * equals the given string and throws IllegalArgumentException otherwise, including for null.
 */
package unnamed;

public enum QuoteStyle {

	DOUBLE_QUOTE("doubleQuote"),
	SINGLE_QUOTE("singleQuote"),
	NONE("none");
	private final String value;

	QuoteStyle(String v) {
		value = v;
	}

	public static QuoteStyle fromValue(String v) {
		QuoteStyle[] constants = copyValues();
		for (int i = 0; i < constants.length; ++i) {
			if (constants[i].value.equals(v)) {
				return constants[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

	public static QuoteStyle[] copyValues() {
		return values().clone();
	}

}
