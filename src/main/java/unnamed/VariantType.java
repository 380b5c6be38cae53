/*
 * Lists variant value kinds, each tied to a lowercase text name. fromString returns the constant
 * whose name matches; copyValues returns a new array of all the constants.
 */
package unnamed;

public enum VariantType {
	VARIANT("variant"), I_1("i1"), I_2("i2"), I_4("i4"), I_8("i8"), UI_1("ui1"), UI_2(
			"ui2"), UI_4("ui4"), UI_8("ui8"), R_4("r4"), R_8("r8"), LPSTR(
			"lpstr"), LPWSTR("lpwstr"), BSTR("bstr"), DATE("date"), FILETIME(
			"filetime"), BOOL("bool"), CY("cy"), ERROR("error"), CLSID("clsid");

	private final String value;

	VariantType(final String v) {
		value = v;
	}

	/**
	 * Searches in declaration order and matches case-sensitively, so "i4" gives I_4 while "I4"
	 * throws IllegalArgumentException carrying the input.
	 */
	public static VariantType fromString(final String v) {
		VariantType[] values = values();
		for (int i = 0; i < values.length; i++)
			if (values[i].value.equals(v))
				return values[i];
		throw new IllegalArgumentException(v);
	}

	public static VariantType[] copyValues() {
		VariantType[] values = values();
		return values.clone();
	}
}
