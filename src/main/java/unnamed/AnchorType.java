/*
 * Maps the three anchor kinds to their string labels and looks them up by label.
 */
package unnamed;

public enum AnchorType {

	TWO_CELL("twoCell"), ONE_CELL("oneCell"), ABSOLUTE("absolute");

	private final String value;

	private AnchorType(String v) {
		value = v;
	}

	public static AnchorType[] copyValues() {
		return values().clone();
	}

	public static AnchorType fromLabel(String label) {

		AnchorType aenum[] = copyValues();
		for (int i = 0; i < aenum.length; i++) {

			// The match is case-sensitive, and an unknown or null label ends in an
			// IllegalArgumentException.
			if (aenum[i].value.equals(label)) {
				return aenum[i];
			}
		}
		throw new IllegalArgumentException(label);
	}

}
