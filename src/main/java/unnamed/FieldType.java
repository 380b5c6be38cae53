/*
 * Maps field kinds to their string values.
 */
package unnamed;

public enum FieldType {
	REGULAR("regular"), NUMBER("number"), DATE("date"), CURRENT_TIME(
			"currentTime"), CURRENT_DATE("currentDate"), CALCULATED("calculated");
	private final String value;

	private FieldType(String value) {
		this.value = value;
	}

	/**
	 * Exact, case-sensitive match. A null or unknown value throws IllegalArgumentException
	 * carrying that value.
	 */
	public static FieldType fromValue(String value) {
		FieldType[] types = copyValues();

		for (int i = 0; i < types.length; ++i) {
			if (types[i].value.equals(value)) {
				return types[i];
			}
		}

		throw new IllegalArgumentException(value);
	}

	/**
	 * Returns an array of the constants in declaration order.
	 */
	public static FieldType[] copyValues() {
		return values().clone();
	}
}
