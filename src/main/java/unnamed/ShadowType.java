/*
 * The type attribute of a VML shadow: single, double, emboss or perspective, matched by exact text.
 */
package unnamed;

public enum ShadowType {
    SINGLE("single"),
    DOUBLE("double"),
    EMBOSS("emboss"),
    PERSPECTIVE("perspective");

    private final String value;

    ShadowType(String v) {
        value = v;
    }

    public static ShadowType fromValue(String v) {
        for (ShadowType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
