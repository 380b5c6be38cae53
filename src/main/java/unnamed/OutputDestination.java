/*
 * Ties each output destination to a lowercase string. fromValue returns the constant whose string
 * matches the input exactly, case included.
 */
package unnamed;

public enum OutputDestination {

    EMAIL("email"),
    SCREEN("screen"),
    PRINT("print"),
    HQPRINT("hqprint"),
    NONE("none");
    private final String value;

    OutputDestination(String v) {
        value = v;
    }

    public static OutputDestination fromValue(String v) {
        OutputDestination[] constants = OutputDestination.copyValues();
        for (int i = 0; i<constants.length; i += 1) {
            if (constants[i].value.equals(v)) {
                return constants[i];
            }
        }
        // Unmatched input, null included, throws with the input as the message.
        throw new IllegalArgumentException(v);
    }

	public static OutputDestination[] copyValues() {
		return OutputDestination.values().clone();
	}

}
