/*
 * Maps the XML strings p, b, i and bi to constants. fromValue needs an exact, case-sensitive match
 * and otherwise throws IllegalArgumentException, null included.
 */
package unnamed;

public enum FontStyle {

	P("p"),

	B("b"),

	I("i"),

	BI("bi");

	private final String value;
	private FontStyle(String v) {value = v;}

	public static FontStyle fromValue(String v) {
		final FontStyle[] values = FontStyle.getValues();
		for(int i=0; i<values.length; ++i) {
			if(values[i].value.equals(v)) {
				return values[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

	public static FontStyle[] getValues() {
		return FontStyle.values().clone();
	}

}
