/*
 * Enum of three sizes, each tied to a lowercase string. fromValue maps a string back to its
 * constant by exact, case-sensitive match and throws IllegalArgumentException for any other
 * string, null included.
 */
package unnamed;

public enum Size {
    SM ("sm"),
    MED ("med"),
    LG ("lg");
    private final String value;

    Size(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static Size fromValue(String v) {
        Size[] constants = copyValues();
        for (int i = 0; i < constants.length; i++) {
            if (constants[i].value.equals(v)) {
                return constants[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static Size[] copyValues() {
        return values().clone();
    }

}
