/*
 * Maps the five text tokens auto, cust, percent, pos and val to constants.
 */
package unnamed;

public enum ValueEnum {

    AUTO("auto"),
    CUST("cust"),
    PERCENT("percent"),
    POS("pos"),
    VAL("val");
    private final String value;

    ValueEnum(String v) {
        value = v;
    }

    /**
     * Performs a linear, case-sensitive match on the token. An unknown or null v throws
     * IllegalArgumentException.
     */
    public static ValueEnum fromValue(String v) {
        ValueEnum[] names = copyValues();
        for (int i = 0; i < names.length; i++) {
            if (names[i].value.equals(v)) {
                return names[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static ValueEnum[] copyValues() {
        // Each call returns a separate array, so a caller that changes it affects no other caller.
        return values().clone();
    }
}
