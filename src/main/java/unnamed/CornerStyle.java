/*
 * Fixed set of corner styles, each tied to its label string.
 */
package unnamed;

public enum CornerStyle {

	FLAT("flat"), SQUARE("square"), ROUND("round");
	private final String value;

	CornerStyle(String value) {
		this.value = value;
	}

	public static CornerStyle[] copyValues() {
		return values().clone();
	}

	/**
	 * The match is exact and case-sensitive; an unknown label or a null throws
	 * IllegalArgumentException with the label as its message.
	 */
	public static CornerStyle fromLabel(String label) {
		CornerStyle[] values = copyValues();
		for (int i = 0; i < values.length; i++) {
			if (values[i].value.equals(label)) {
				return values[i];
			}
		}
		throw new IllegalArgumentException(label);
	}
}
