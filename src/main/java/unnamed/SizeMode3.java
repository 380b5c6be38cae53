/*
 * Maps three size mode names to enum constants. fromValue finds a constant by its exact string and
 * throws on anything else.
 */
package unnamed;

public enum SizeMode3 {
    FIXED("fixed"),
    VARIABLE("variable"),
    DEFAULT("default");

    private final String value;

    private SizeMode3(String value) {
        this.value = value;
    }

    public static SizeMode3[] getValues() {
        // Returns a copy, so callers cannot change the array that fromValue searches.
        return values().clone();
    }

    public static SizeMode3 fromValue(String value) {
        SizeMode3[] values = getValues();

        for(int i = 0; i < values.length; ++i) {
            // The match is case-sensitive; for example, "Fixed" does not match FIXED.
            if(values[i].value.equals(value)) {
                return values[i];
            }
        }

        // Also reached for null, because equals(null) is false; the message then reads null.
        throw new IllegalArgumentException(value);
    }
}
