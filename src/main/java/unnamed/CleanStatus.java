/*
 * Two-state enum whose constants each carry a lowercase text form, with fromValue mapping that
 * text back to its constant.
 */
package unnamed;

public enum CleanStatus {

    CLEAN("clean"),

    DIRTY("dirty");
    private final String value;

    CleanStatus(String v) {
        value = v;
    }

    public static CleanStatus[] valuesCopy() {
        return values().clone();
    }

    /**
     * Exact, case-sensitive match: "dirty" gives DIRTY, while "Dirty" or null throws
     * IllegalArgumentException.
     */
    public static CleanStatus fromValue(String v) {
        CleanStatus[] statuses = valuesCopy();
        int count = statuses.length;
        for (int i = 0; i < count; ++i) {
            CleanStatus c = statuses[i];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
