/*
 * Maps the strings "never" and "overlap" to enum constants.
 */
package unnamed;

public enum OverlapMode {

    NEVER("never"),
    OVERLAP("overlap");
    private final String value;

    OverlapMode(String v) {
        value = v;
    }

    /**
     * Case-sensitive linear match: "overlap" gives OVERLAP, while "Overlap" or null throws
     * IllegalArgumentException carrying the input.
     */
    public static OverlapMode fromValue(String v) {
        OverlapMode[] modes = allValues();
        for (int i = 0; i < modes.length; i++) {
            if (modes[i].value.equals(v)) {
                return modes[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Returns a copy, so changing it does not affect later lookups.
     */
    public static OverlapMode[] allValues() {
        return values().clone();
    }

}
