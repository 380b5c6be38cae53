/*
 * A step of a diagram layout path (axis attribute): which relatives of a node a forEach or presOf selects.
 */
package unnamed;

public enum AxisType {
    SELF("self"),
    CH("ch"),
    DES("des"),
    DES_OR_SELF("desOrSelf"),
    PAR("par"),
    ANCST("ancst"),
    ANCST_OR_SELF("ancstOrSelf"),
    FOLLOW_SIB("followSib"),
    PRECED_SIB("precedSib"),
    FOLLOW("follow"),
    PRECED("preced"),
    ROOT("root"),
    NONE("none");

    private final String value;

    AxisType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static AxisType fromValue(String v) {
        for (AxisType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static AxisType fromString(String v) {
        for (AxisType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
