/*
 * Maps the strings cw and ccw to constants. fromString matches case-sensitively and throws
 * IllegalArgumentException carrying the input for anything else, null included.
 */
package unnamed;

public enum RotationDirection {
    CW("cw"),
    CCW("ccw");

    private final String value;

    RotationDirection(String v) {
        value = v;
    }

    public static RotationDirection fromString(String v) {
        RotationDirection[] allEnums = RotationDirection.copyValues();
        for (int i = 0; i < allEnums.length; i++)
            if (allEnums[i].value.equals(v))
                return allEnums[i];

        throw new IllegalArgumentException(v);
    }

    /**
     * Returns a fresh copy on each call, so callers may modify it freely.
     */
    public static RotationDirection[] copyValues() {
        return values().clone();
    }
}
