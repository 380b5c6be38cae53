package unnamed;

/**
 * Five placements, each tied to a short string code; fromValue maps a code back to its constant.
 */
public enum Placement2 {
	B("b"),
	TR("tr"),
	L("l"),
	R("r"),
	T("t");

	// Implementation of a typesafe enumeration
	private final String value;

	private Placement2(String v) {
		value = v;
	}

	public static Placement2[] copyValues() {
		return values().clone();
	}

	/**
	 * Linear search over a copy of values(). An unknown code, or null, matches nothing and throws
	 * IllegalArgumentException.
	 */
	public static Placement2 fromValue(String value) {
		Placement2[] lValues = copyValues();
		for (int i = 0; i < lValues.length; i++) {
			if (lValues[i].value.equals(value)) {
				return lValues[i];
			}
		}
		throw new IllegalArgumentException(value);
	}

}
