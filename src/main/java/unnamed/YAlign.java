/*
 * Vertical alignment of a frame or a math object against its anchor (the yAlign and val
 * attributes): inline, top, center, bottom, inside or outside.
 */
package unnamed;

public enum YAlign {
    INLINE("inline"),
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom"),
    INSIDE("inside"),
    OUTSIDE("outside");

    private final String value;

    private YAlign(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact attribute text; any other text throws IllegalArgumentException.
     */
    public static YAlign fromValue(String value) {
        for (YAlign a : values()) {
            if (a.value.equals(value)) {
                return a;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
