/*
 * Two constants for the strings "b" and "t"; fromString matches them exactly and throws
 * IllegalArgumentException for any other value, null included.
 */
package unnamed;

public enum Placement {
	B("b"), T("t");

	private final String value;

	Placement(String value) {
		this.value = value;
	}

	public static Placement fromString(String value) {
		Placement[] common = copyValues();
		for (int n = 0; n < common.length; n++)
			if (common[n].value.equals(value))
				return common[n];
		throw new IllegalArgumentException(value);
	}

	public static Placement[] copyValues() {
		return values().clone();
	}
}
