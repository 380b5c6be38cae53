/*
 * Maps three string values to constants. fromString matches case-sensitively, so "Span" or null
 * throws IllegalArgumentException carrying the input.
 */
package unnamed;

public enum RepeatMode {
	
	 SPAN("span"),
    CYCLE("cycle"),
    REPEAT("repeat");
    private final String value;

    RepeatMode(String v) {
        value = v;
    }

    public static RepeatMode fromString(String v) {
        RepeatMode[] as = copyValues();
        for (int i = 0; i < as.length; i++) {
            if (as[i].value.equals(v)) {
                return as[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Returns a clone, so callers can change the array without affecting the enum.
     */
    public static RepeatMode[] copyValues() {
        return values().clone();
    }

}
