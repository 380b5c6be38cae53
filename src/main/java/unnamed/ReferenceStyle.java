/*
 * Maps the notation strings A1 and R1C1 to constants, matching exactly and with case counted; any
 * other string, null included, throws IllegalArgumentException.
 */
package unnamed;

public enum ReferenceStyle {

	/**
	 * A1 reference style.
	 */
    A_1("A1"),

    /**
     * R1C1 reference style.
     */
    R_1_C_1("R1C1");

	private final String value;

	ReferenceStyle(String v) {
		value = v;
	}

	/**
	 * Returns a copy, so changing it cannot affect lookups.
	 */
	public static ReferenceStyle[] copyValues() {
		return values().clone();
	}
	
	public static ReferenceStyle fromNotation(String n) {
		ReferenceStyle[] ss = copyValues();
		for (int i = 0; i < ss.length; i++)
			if (ss[i].value.equals(n))
				return ss[i];
		throw new IllegalArgumentException(n);
	}

}
