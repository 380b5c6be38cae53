/*
 * Maps the strings bar and col to constants.
 */
package unnamed;

public enum BarDirection {
    BAR("bar"), COL("col");

    private final String value;

    BarDirection(String v) {
        value = v;
    }

    /**
     * Exact, case-sensitive match; anything else, null included, throws IllegalArgumentException.
     */
    public static BarDirection fromValue(String v) {
        for (BarDirection c : getValues()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static BarDirection[] getValues() {
        return values().clone();
    }
}
