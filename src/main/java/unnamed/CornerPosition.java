/*
 * Maps four corner strings to constants. fromString does a linear, case-sensitive match and throws
 * IllegalArgumentException with the input, including null, when nothing matches.
 */
package unnamed;

public enum CornerPosition {
	BOTTOM_RIGHT("bottomRight"), 
	TOP_RIGHT("topRight"), 
	BOTTOM_LEFT("bottomLeft"), 
	TOP_LEFT("topLeft");

	private final String value;

	CornerPosition(String value) {
		this.value = value;
	}

	public static CornerPosition[] copyValues() {
		return values().clone();
	}

	public static CornerPosition fromString(String value) {
		CornerPosition[] common = copyValues();
		for (int n = 0; n < common.length; n++)
			if (common[n].value.equals(value))
				return common[n];
		throw new IllegalArgumentException(value);
	}
}
