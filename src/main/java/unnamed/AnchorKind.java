/*
 * Maps fixed lowercase strings to anchor constants. fromValue scans a copy of the constants for an
 * exact, case-sensitive match of the string.
 */
package unnamed;

public enum AnchorKind {

    LEFT("left"),
    RIGHT("right"),
    CENTER("center"),
    INSIDE("inside"),
    OUTSIDE("outside");
    private final String value;

    AnchorKind(String v) {
        value = v;
    }

    public static AnchorKind fromValue(String v) {
        AnchorKind[] constants = AnchorKind.copyValues();
        for (int i = 0; i<constants.length; i += 1) {
            if (constants[i].value.equals(v)) {
                return constants[i];
            }
        }
        // Null input also ends here, because equals(null) is false for every constant.
        throw new IllegalArgumentException(v);
    }

	public static AnchorKind[] copyValues() {
		return AnchorKind.values().clone();
	}

}
