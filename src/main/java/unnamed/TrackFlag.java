/*
 * Enum of track flags, each tied to a string token; fromValue turns a token back into its
 * constant.
 */
package unnamed;

public enum TrackFlag {
    CAN_SLIP("canSlip"),
    LOCKED("locked");
    private final String value;

    TrackFlag(final String v) {
        this.value = v;
    }

    /**
     * Exact, case-sensitive match; an unmatched token or null throws IllegalArgumentException.
     */
    public static TrackFlag fromValue(final String v) {
        final TrackFlag[] flags = TrackFlag.copyOfValues();
        final int count = flags.length;
        for (int i = 0; i < count; ++i) {
            final TrackFlag c = flags[i];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static TrackFlag[] copyOfValues() {
        return values().clone();
    }
}
