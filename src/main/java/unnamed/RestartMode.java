/*
 * Maps the texts "continue" and "restart" to constants; fromString checks each constant in order
 * and throws IllegalArgumentException when none matches, null included.
 */
package unnamed;

public enum RestartMode {
    CONTINUE("continue"),
	
    RESTART("restart");
    private final String value;

    private RestartMode(String value) {
        this.value = value;
    }

    public static RestartMode fromString(String value) {
        RestartMode[] values = copyValues();
		
        for (int i = 0;i < values.length;i++) {
            if (values[i].value.equals(value)) {
                return values[i];
            }
        }
        throw new IllegalArgumentException(value);
    }

    public static RestartMode[] copyValues() {
        return values().clone();
    }
}
