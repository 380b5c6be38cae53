/*
 * Closed set of frame positions, each tied to its lowercase markup text. fromValue maps text back
 * to a constant with an exact, case-sensitive match.
 */
package unnamed;

public enum FramePosition {

    TOP("top"),
    BOTTOM("bottom"),
    CENTER("center"),
    INSIDE("inside"),
    OUTSIDE("outside");
    private final String value;

    private FramePosition(String v) {
        value = v;
    }

    public static FramePosition fromValue(String v) {
        for (FramePosition c : FramePosition.copyValues()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Text with no match, such as "Top" or null, ends here with IllegalArgumentException.
        throw new IllegalArgumentException(v);
    }

    public static FramePosition[] copyValues() {
        // Returns a fresh copy, so callers can change the array without affecting later lookups.
        return values().clone();
    }

}
