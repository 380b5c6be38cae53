/*
 * Enum pairing each emphasis mark with its attribute text. fromValue scans a copy of the constants
 * for an exact, case-sensitive match and otherwise throws IllegalArgumentException carrying the
 * input, null included.
 */
package unnamed;

public enum EmphasisMark2 {
	NONE("none"), DOT("dot"), HYPHEN("hyphen"), UNDERSCORE("underscore"), HEAVY("heavy"), MIDDLE_DOT("middleDot");

	private final String value;

	private EmphasisMark2(String value) {
		this.value = value;
	}

	public static EmphasisMark2 fromValue(String v) {
		EmphasisMark2[] enums = copyValues();
		for (int i = 0, l = enums.length; i < l; i++) {
			if (enums[i].value.equals(v)) {
				return enums[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

	public static EmphasisMark2[] copyValues() {
		return values().clone();
	}

}
