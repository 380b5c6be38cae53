/*
 * Three visibility constants keyed by the strings visible, hidden and veryHidden; fromString
 * matches exactly, case included, and throws IllegalArgumentException for anything else.
 */
package unnamed;

public enum SheetVisibility {
	VISIBLE("visible"), HIDDEN("hidden"), VERY_HIDDEN("veryHidden");

	private final String value;

	SheetVisibility(String value) {
		this.value = value;
	}

	public static SheetVisibility fromString(String value) {
		SheetVisibility common[] = copyValues();
		for (int n = 0; n < common.length; n++)
			if (common[n].value.equals(value))
				return common[n];
		throw new IllegalArgumentException(value);
	}

	public static SheetVisibility[] copyValues() {
		return values().clone();
	}
}
