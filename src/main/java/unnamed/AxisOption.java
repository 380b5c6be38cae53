/*
 * How a tiled fill is mirrored (tile flip attribute): not at all, across x, across y or both.
 */
package unnamed;

public enum AxisOption {
    NONE("none"),
    X("x"),
    Y("y"),
    XY("xy");

    private final String value;

    AxisOption(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static AxisOption fromValue(String v) {
        for (AxisOption c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
