/*
 * Enum of vertical alignment values, each tied to a string; fromValue looks a constant up by that
 * string.
 */
package unnamed;

public enum VerticalAlign {
	BASELINE("baseline"), SUPERSCRIPT("superscript"), SUBSCRIPT("subscript");

	private final String value;

	private VerticalAlign(final String v) {
		value = v;
	}

	public static VerticalAlign[] copyValues() {
		// Returns a fresh array on each call, so callers may change it without affecting the enum.
		return values().clone();
	}

	public static VerticalAlign fromValue(final String v) {
		final VerticalAlign[] condFmts;
		condFmts = copyValues();
		for (int iCnt = 0; iCnt < condFmts.length; iCnt++) {
			final VerticalAlign one;
			if ((one = condFmts[iCnt]).value.equals(v)) {
				return one;
			}
		}
		// Matching is exact and case-sensitive. An unknown string throws, and so does null, since
		// equals never matches it.
		throw new IllegalArgumentException(v);
	}

	public String value() {
		return value;
	}

}
