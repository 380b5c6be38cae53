/*
 * Maps each constant to the lowercase or camel-case token written in the markup.
 */
package unnamed;

public enum BarStyle {

	BAR("bar"),

	SKW("skw"),

	LIN("lin"),

	NO_BAR("noBar");

	private final String value;

	private BarStyle(String value) {
		this.value = value;
	}

	public static BarStyle[] getAllValues() {
		BarStyle[] values = values();
		return values.clone();
	}

	/**
	 * Does a linear, case-sensitive exact match. Unknown input, including null, throws
	 * IllegalArgumentException with that input as its message.
	 */
	public static BarStyle fromValue(String value) {
		BarStyle[] values = getAllValues();
		for (int i = 0; i < values.length; i++) {
			if (values[i].value.equals(value)) {
			    return values[i];
			}
		}
		throw new IllegalArgumentException(value);
	}

}
