/*
 * The direction in which the text of a body runs (vert attribute): horizontal or one of the vertical forms.
 */
package unnamed;

public enum VerticalType {
    HORZ("horz"),
    VERT("vert"),
    VERT270("vert270"),
    WORD_ART_VERT("wordArtVert"),
    EA_VERT("eaVert"),
    MONGOLIAN_VERT("mongolianVert"),
    WORD_ART_VERT_RTL("wordArtVertRtl");

    private final String value;

    VerticalType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static VerticalType fromValue(String v) {
        for (VerticalType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
