/*
 * Line styles of a SpreadsheetML cell border (the style attribute of left, right, top, bottom
 * and diagonal). fromValue gives null and parse gives NONE for a name it doesn't know.
 */
package unnamed;

public enum BorderStyle2 {
    NONE("none"),
    THIN("thin"),
    MEDIUM("medium"),
    DASHED("dashed"),
    DOTTED("dotted"),
    THICK("thick"),
    DOUBLE("double"),
    HAIR("hair"),
    MEDIUM_DASHED("mediumDashed"),
    DASH_DOT("dashDot"),
    MEDIUM_DASH_DOT("mediumDashDot"),
    DASH_DOT_DOT("dashDotDot"),
    MEDIUM_DASH_DOT_DOT("mediumDashDotDot"),
    SLANT_DASH_DOT("slantDashDot");

    private final String value;

    BorderStyle2(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static BorderStyle2 fromValue(String v) {
        for (BorderStyle2 s : values()) {
            if (s.value.equals(v)) {
                return s;
            }
        }
        return null;
    }

    public static BorderStyle2 parse(String v) {
        BorderStyle2 s = fromValue(v);
        return s != null ? s : NONE;
    }
}
