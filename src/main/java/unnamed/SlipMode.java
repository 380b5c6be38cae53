/*
 * Two modes, each tied to a string; fromValue returns the constant whose string matches exactly,
 * and otherwise throws IllegalArgumentException carrying the argument.
 */
package unnamed;

public enum SlipMode {
	CAN_SLIP("canSlip"),
	LOCKED("locked");
	
	private final String value;

	
	SlipMode(String s) {
		value = s;
	}
	
	public static SlipMode fromValue(String v) {
		SlipMode[] values = copyValues();
		for (int i=0; i<values.length; i++) {
			if (values[i].value.equals(v)) {
				return values[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

	public static SlipMode [] copyValues() {
		return values().clone();
	}
}
