/*
 * Maps the exact, case-sensitive strings "overflow" and "clip" to constants. fromValue scans a
 * copy of values(), and any other input, including null, throws IllegalArgumentException carrying
 * that input.
 */
package unnamed;

public enum OverflowMode {
    _OVERFLOW_("overflow"),
    CLIP("clip");

    private final String value;

    private OverflowMode(final String value) {
        this.value = value;
    }

    public static OverflowMode[] copyValues() {
        return values().clone();
    }

    public static OverflowMode fromValue(final String s) {
        final OverflowMode[] copyValues = copyValues();
        for (int i = 0; i < copyValues.length; ++i) {
            if (copyValues[i].value.equals(s)) {
                return copyValues[i];
            }
        }
        throw new IllegalArgumentException(s);
    }
}
