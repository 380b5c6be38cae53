/*
 * Lists the protection kinds as enum constants, each carrying the exact label that fromLabel
 * matches against.
 */
package unnamed;

public enum ProtectionType {
    /**
     * none
     */
    NONE("none"),

    /**
     * readOnly
     */
    READ_ONLY("readOnly"),

    /**
     * comments
     */
    COMMENTS("comments"),

    /**
     * trackedChanges
     */
    TRACKED_CHANGES("trackedChanges"),

    /**
     * forms
     */
    FORMS("forms");

    private final String value;

    ProtectionType(String s) {
        value = s;
    }

    /**
     * Retrieve the object with the given label.
     *
     * @param v Label of the constant to retrieve.
     * @throws IllegalArgumentException if no constant has the label.
     */
    public static ProtectionType fromLabel(String v) {
        // Scans a fresh copy of the constants in declaration order. equals is case-sensitive, so
        // "readOnly" returns READ_ONLY but "ReadOnly" throws, and a null label matches nothing and
        // throws IllegalArgumentException.
        ProtectionType[] constants = valuesCopy();
        int index = 0;
        for (; index < constants.length; ++index) {
            if (constants[index].value.equals(v)) {
                return constants[index];
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Returns a copy of all constants.
     */
    public static ProtectionType[] valuesCopy() {
        return values().clone();
    }

}
