/*
 * Maps the strings first, last and all to constants.
 */
package unnamed;

public enum ItemSelection {

	FIRST ("first"),
	LAST ("last"),
	ALL ("all")
	;

	private final String value;

	ItemSelection(String v) {
		value = v;
	}

	public static ItemSelection[] copyValues() {
		return ItemSelection.values().clone();
	}


	/**
	 * Compares case-sensitively with each constant's string; when none matches, including null
	 * input, it throws IllegalArgumentException carrying the input.
	 */
	public static ItemSelection fromValue(String v) {
		ItemSelection[] values = copyValues();
			for (int i = 0; i < values.length; i++) {
			if (values[i].value.equals(v)) {
				return values[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

}
