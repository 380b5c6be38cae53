/*
 * Maps three string values to constants. fromValue does an exact, case-sensitive linear search and
 * throws IllegalArgumentException for unknown or null input.
 */
package unnamed;

public enum SourceType {

	WORKSHEET("worksheet"),

	XML("xml"),

	QUERY_TABLE("queryTable");

	private final String value;

	private SourceType(String value) {
		this.value = value;
	}

	public static SourceType fromValue(String value) {
		SourceType[] values = valuesCopy();
		int i = 0;
		while (i < values.length) {
			if (values[i].value.equals(value)) {
				return values[i];
			}
			i++;
		}
		throw new IllegalArgumentException(value);
	}

	/**
	 * Returns a copy of the constants in declaration order.
	 */
	public static SourceType[] valuesCopy() {
		return values().clone();
	}

}
