/*
 * The vertical alignment of the text of a form control (textVAlign attribute).
 */
package unnamed;

public enum TextVerticalAlignment {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom"),
    JUSTIFY("justify"),
    DISTRIBUTED("distributed");

    private final String value;

    TextVerticalAlignment(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static TextVerticalAlignment fromValue(String v) {
        for (TextVerticalAlignment c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
