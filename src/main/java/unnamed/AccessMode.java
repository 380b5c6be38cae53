/*
 * Maps each access mode to the string stored for it and back again; fromValue walks the constants
 * in declaration order and looks for an exact, case-sensitive match.
 */
package unnamed;

public enum AccessMode {
    VIEW("view"), EDIT("edit"), BACKWARD_COMPATIBLE("backwardCompatible");

    private final String storedValue;

    private AccessMode(String v) {
        storedValue = v;
    }

    public static AccessMode fromValue(String v) {
        AccessMode[] values = AccessMode.copyValues();
        for (int i = 0; i < values.length; i++) {
            if (!values[i].storedValue.equals(v)) {
                continue;
            }
            return values[i];
        }
        // Reached for unknown text and for null, because equals(null) is false for every stored
        // value; the exception message is the input.
        throw new IllegalArgumentException(v);
    }

    /**
     * Returns a fresh array, so a caller can change it without affecting the constants.
     */
    public static AccessMode[] copyValues() {
        return AccessMode.values().clone();
    }
}
