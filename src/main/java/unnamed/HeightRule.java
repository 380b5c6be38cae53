package unnamed;

public enum HeightRule
{
	AUTO("auto"), EXACT("exact"), AT_LEAST("atLeast");

	private final String value;

	private HeightRule(String v) {
		this.value = v;
	}

	/**
	 * Matching is exact and case-sensitive; unknown or null text throws IllegalArgumentException,
	 * with null failing through equals.
	 */
	public static HeightRule fromValue(String v) {
		HeightRule[] r = HeightRule.copyValues();
		for (int i = 0; i < r.length; i++) {
			if (r[i].value.equals(v)) {
				return r[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

	/**
	 * Returns a copy, so callers cannot change the enum's own order.
	 */
	public static HeightRule[] copyValues() {
		return values().clone();
	}
}
