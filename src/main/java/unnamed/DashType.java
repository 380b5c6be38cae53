/*
 * Preset dash patterns of a DrawingML line (the prstDash values). fromValue gives null for a
 * name it doesn't know.
 */
package unnamed;

public enum DashType {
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

    DashType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static DashType fromValue(String v) {
        for (DashType t : values()) {
            if (t.value.equals(v)) {
                return t;
            }
        }
        return null;
    }
}
