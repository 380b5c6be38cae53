/*
 * Maps each dash style to its text form. fromValue finds the constant whose text matches exactly,
 * and value returns that text.
 */
package unnamed;

/**
 * Specifies the style of a segmented line.
 */
public enum LineDashStyle {
    SOLID("solid"),
    DOT("dot"),
    DASH("dash"),
    LG_DASH("lgDash"),
    DASH_DOT("dashDot"),
    LG_DASH_DOT("lgDashDot"),
    LG_DASH_DOT_DOT("lgDashDotDot"),
    SYS_DASH("sysDash"),
    SYS_DOT("sysDot"),
    SYS_DASH_DOT("sysDashDot"),
    SYS_DASH_DOT_DOT("sysDashDotDot");
    private final String value;

    private LineDashStyle(String v) {
        value = v;
    }

    public static LineDashStyle[] copyValues() {
        // Each call returns a new array, so a caller that changes it does not affect later calls.
        return LineDashStyle.values().clone();
    }

    public static LineDashStyle fromValue(String v) {
        LineDashStyle[] constants = copyValues();
        for (int i = 0; i < constants.length; ++i) {
            // Matching is exact and case-sensitive: "lgDash" gives LG_DASH but "LGDASH" does not.
            // Null or unknown text throws IllegalArgumentException.
            if (constants[i].value.equals(v)) {
                return constants[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return value;
    }
}
