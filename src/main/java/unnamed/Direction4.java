package unnamed;

/**
 * Single-letter values map the XML strings l, u, r and d to constants.
 */
public enum Direction4 {

    L("l"),
    U("u"),
    R("r"),
    D("d");
    private final String value;

    Direction4(String v) {
        value = v;
    }

    /**
     * Returns a clone so callers cannot reorder or overwrite the array returned by values().
     */
    public static Direction4[] copyValues() {
        return values().clone();
    }

    public static Direction4 fromValue(String v) {
        Direction4[] directions = copyValues();
        for (int i = 0; i < directions.length; i++) {
            if (directions[i].value.equals(v)) {
                return directions[i];
            }
        }
        // Matching is exact and case-sensitive; a null or unknown string throws with that value as
        // the message.
        throw new IllegalArgumentException(v);
    }
}
