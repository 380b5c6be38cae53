/*
 * Maps five lowercase XML strings to label positions. fromValue scans a copy of the constants for
 * an exact, case-sensitive match and throws IllegalArgumentException carrying the input when none
 * matches, null included.
 */
package unnamed;

public enum LabelPosition {

	LEFT("left"),

	RIGHT("right"),

	CENTER("center"),

	INSIDE("inside"),

	OUTSIDE("outside");

	private final String value;
	private LabelPosition(String v) {value = v;}

	public static LabelPosition fromValue(String v) {
		final LabelPosition[] values = LabelPosition.getValues();
		for(int i=0; i<values.length; ++i) {
			if(values[i].value.equals(v)) {
				return values[i];
			}
		}
		throw new IllegalArgumentException(v);
	}

	public static LabelPosition[] getValues() {
		return LabelPosition.values().clone();
	}

}
