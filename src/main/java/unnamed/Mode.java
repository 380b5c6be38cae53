/*
 * Maps the attribute strings "none", "lvl" and "ctr" to enum constants.
 */
package unnamed;

public enum Mode {
    NONE("none"),
    LVL("lvl"),
    CTR("ctr");

   Mode(String v) {
        value = v;
    }

    /**
     * Searches linearly for an exact, case-sensitive match. An unknown value or null throws
     * IllegalArgumentException carrying that value.
     */
    public static Mode fromValue(String v) {
        Mode[] extraA = valuesCopy();
        int len = extraA.length;

        for (int i = 0; i < len; i++) {
            Mode c = extraA[i];

            if (c.value.equals(v)) {
                return c;
            }
        }

        throw new IllegalArgumentException(v);
    }

    /**
     * Returns a copy of <code>values()</code>.
     *
     * @return
     */
    public static Mode[] valuesCopy() {
        return values().clone();
    }

    private final String value;
}
