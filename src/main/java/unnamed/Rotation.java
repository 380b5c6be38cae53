package unnamed;

/**
 * Rotation directions, each tied to the exact string "cw" or "ccw".
 */
public enum Rotation {

    CW("cw"),
    CCW("ccw");
    private final String value;

    Rotation(String v) {
        value = v;
    }

    /**
     * Matching is exact and case-sensitive. A null or unknown string throws
     * IllegalArgumentException.
     */
    public static Rotation fromValue(String v) {
        for (Rotation c: Rotation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * The clone gives the caller an array it can change without affecting other callers.
     */
    public static Rotation[] copyValues() {
        return values().clone();
    }
}
