/*
 * Maps the attribute strings "rows", "cols" and "none" to constants.
 */
package unnamed;

/**
 * The permitted values of row/column ordering.
 */
public enum LayoutMode {
	ROWS("rows"), COLS("cols"), NONE("none");

	private final String value;

	private LayoutMode(final String value) {
		this.value = value;
	}

	/**
	 * Matching is exact and case-sensitive through equals. "Rows" or null throws
	 * IllegalArgumentException with the input as its message.
	 */
	public static LayoutMode fromValue(final String value) {
		LayoutMode[] modes = valuesCopy();

		for (int i = 0; i < modes.length; ++i) {
			if (modes[i].value.equals(value)) {
				return modes[i];
			}
		}

		throw new IllegalArgumentException(value);
	}

	public static LayoutMode[] valuesCopy() {
		// Callers get their own array, so changing it cannot affect later lookups.
		return values().clone();
	}
}
