/*
 * Enumerates skip modes with their text forms; fromValue maps text back to a constant.
 */
package unnamed;

public enum SkipMode {
    NONE("none"),
    SKIP_TIMED("skipTimed");

    private final String value;

    SkipMode(String v) {
        value = v;
    }

    public static SkipMode[] copyValues() {
        return SkipMode.values().clone();
    }

    /**
     * Needs an exact, case-sensitive match on the text form; unknown text or null throws
     * IllegalArgumentException.
     */
    public static SkipMode fromValue(String v) {
        SkipMode[] values = SkipMode.copyValues();
        for (int i = 0; i < values.length; i++)
            if (values[i].value.equals(v))
                return values[i];
        throw new IllegalArgumentException(v);
    }

}
