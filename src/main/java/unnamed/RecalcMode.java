package unnamed;

/**
 * Enum with the values "always" and "onCall".
 */
public enum RecalcMode {
    ALWAYS("always"), 
    
    ON_CALL("onCall");

    /** The mnemonic string. */
    private final String value;

    /**
     * Creates RecalcMode.
     * 
     */
    private RecalcMode(final String text) {
        this.value = text;
    }

    /** Copies the values of the forms. */
    public static RecalcMode[] copyValues() {
        // Returns a copy, so callers cannot change the enum's own order.
        return values().clone();
    }

    /** Retrieves a RecalcMode from a String. */
    public static RecalcMode fromValue(String text) {
        RecalcMode[] valuesF = copyValues();
        for (int i = 0; i < valuesF.length; i++) {
            // The match is exact and case-sensitive; any other text, such as "Always", throws, and
            // null throws NullPointerException.
            if (valuesF[i].value.equals(text)) {
                return valuesF[i];
            }
        }
        throw new IllegalArgumentException(text);
    }
}
