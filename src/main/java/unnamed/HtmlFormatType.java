/*
 * How much cell formatting a web publishing keeps (htmlFormat attribute).
 */
package unnamed;

public enum HtmlFormatType {
    NONE("none"),
    RTF("rtf"),
    ALL("all");

    private final String value;

    HtmlFormatType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static HtmlFormatType fromValue(String v) {
        for (HtmlFormatType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
