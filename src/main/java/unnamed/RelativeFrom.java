/*
 * What a floating object's horizontal or vertical position is measured from (relativeFrom).
 */
package unnamed;

public enum RelativeFrom {
    MARGIN("margin"),
    PAGE("page"),
    COLUMN("column"),
    CHARACTER("character"),
    LEFT_MARGIN("leftMargin"),
    RIGHT_MARGIN("rightMargin"),
    INSIDE_MARGIN("insideMargin"),
    OUTSIDE_MARGIN("outsideMargin"),
    PARAGRAPH("paragraph"),
    LINE("line"),
    TOP_MARGIN("topMargin"),
    BOTTOM_MARGIN("bottomMargin");

    private final String value;

    RelativeFrom(String value) {
        this.value = value;
    }

    /**
     * Matches the exact attribute text; any other value, including null, throws
     * IllegalArgumentException.
     */
    public static RelativeFrom fromString(String value) {
        for (RelativeFrom v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
