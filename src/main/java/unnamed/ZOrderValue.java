/*
 * Whether a section's page borders are drawn in front of or behind the text (the zOrder
 * attribute of w:pgBorders).
 */
package unnamed;

public enum ZOrderValue {
    FRONT("front"),
    BACK("back");

    private final String value;

    ZOrderValue(String value) {
        this.value = value;
    }

    public static ZOrderValue fromValue(String v) {
        for (ZOrderValue z : values()) {
            if (z.value.equals(v)) {
                return z;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
