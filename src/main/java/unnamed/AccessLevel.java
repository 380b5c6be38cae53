/*
 * Lists access levels, each paired with a lowercase string; fromValue turns a string back into its
 * constant.
 */
package unnamed;

public enum AccessLevel {
	NONE("none"), EVERYONE("everyone"), ADMINISTRATORS("administrators"), CONTRIBUTORS("contributors"), EDITORS("editors"), OWNERS("owners"), CURRENT("current");

	private final String value;
	
	private AccessLevel(String value) {
		this.value = value;
	}
	/**
	 * Scans every constant for an exact, case-sensitive match; an unknown string, or null, throws
	 * IllegalArgumentException.
	 */
	public static AccessLevel fromValue(String value) {
		AccessLevel[] levels = copyValues();
		AccessLevel[] candidates = levels;
		int count = levels.length;
		for (int i = 0; i < count; ++i) {
			AccessLevel level = candidates[i];
			if (level.value.equals(value)) {
				return level;
			}
		}
		throw new IllegalArgumentException(value);
	}
	/**
	 * Returns a fresh array each call.
	 */
	public static AccessLevel[] copyValues() {
		return values().clone();
	}
	
}
