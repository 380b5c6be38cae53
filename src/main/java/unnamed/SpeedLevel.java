/*
 * Maps "slow", "med" and "fast" to constants. fromValue needs an exact, case-sensitive match.
 */
package unnamed;

public enum SpeedLevel {


    SLOW("slow"),
    MED("med"),
    FAST("fast");
    private final String value;

    SpeedLevel(String v) {
        value = v;
    }

    public static SpeedLevel[] copyValues() {
        // Returns a fresh clone on each call, so callers may change the array without touching the
        // enum.
        return SpeedLevel.values().clone();
    }

    public static SpeedLevel fromValue(String v) {
        for (SpeedLevel c : SpeedLevel.copyValues()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Thrown for unknown text or null, with the input as the message. For example, "medium"
        // fails because only "med" matches.
        throw new IllegalArgumentException(v);
    }

}
