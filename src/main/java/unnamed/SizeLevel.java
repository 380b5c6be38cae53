/*
 * Maps the exact strings "short", "medium" and "long" to constants. The match is case-sensitive,
 * so "Medium" or null makes fromValue throw IllegalArgumentException.
 */
package unnamed;

public enum SizeLevel {
	SHORT("short"), MEDIUM("medium"), LONG("long");

	private final String value;

	private SizeLevel(String v) {
		value = v;
	}

	public static SizeLevel[] copyValues() {
		return values().clone();
	}

	public static SizeLevel fromValue(String v) {
		SizeLevel[] avalue = copyValues();
		for (int i = 0; i < avalue.length; i++) {
			if (avalue[i].value.equals(v)) {
				return avalue[i];
			}
		}
		throw new IllegalArgumentException(v);
	}
}
