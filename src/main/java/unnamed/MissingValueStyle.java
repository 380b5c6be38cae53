package unnamed;

/**
 * Styles for showing missing values, keyed by their XML text. "NA" is upper case and must match
 * exactly.
 */
public enum MissingValueStyle {

	DISPLAYED("displayed"),
	BLANK("blank"),
	DASH("dash"),
	NA("NA");

	private final String value;

	MissingValueStyle(String value) {
		this.value = value;
	}

	public static MissingValueStyle fromString(String value) {
		MissingValueStyle[] enumValues = copyValues();

		for (int i = 0; i < enumValues.length; i++) {
			if (enumValues[i].value.equals(value)) {
				return enumValues[i];
			}
		}

		// Unknown or null text throws IllegalArgumentException.
		throw new IllegalArgumentException(value);
	}

	public static MissingValueStyle[] copyValues() {
		return values().clone();
	}
}
