/*
 * Maps the three orientation values to their text form and back, finding strings by exact,
 * case-sensitive match.
 */
package unnamed;

public enum Orientation {

	DEFAULT("default"), PORTRAIT("portrait"), LANDSCAPE("landscape");
	
	public static Orientation[] copyValues() {
		return values().clone();
	}
	
	public static Orientation fromValue(String s) {
		Orientation[] orientations = copyValues();
		for (int i = 0; i < orientations.length; i++) {
			Orientation orientation = orientations[i];
			if (orientation.value.equals(s)) {
				return orientation;
			}
		}
		// When nothing matches, including null, it throws with the input as the message.
		throw new IllegalArgumentException(s);
	}

	private final String value;

	Orientation(String s) {
		value = s;
	}
}
