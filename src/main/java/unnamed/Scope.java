/*
 * Maps self, ch and des to constants. fromValue needs an exact, case-sensitive match and throws
 * IllegalArgumentException for anything else, null included.
 */
package unnamed;

public enum Scope {

	SELF("self"),

	CH("ch"),

	DES("des");

	private final String value;
	private Scope(String v) {value = v;}

	public static Scope fromValue(String v) {
		final Scope[] values = Scope.getValues();
		for(int i=0; i<values.length; ++i) {
			if(values[i].value.equals(v)) {
				return values[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

	public static Scope[] getValues() {
		return Scope.values().clone();
	}

}
