/*
 * The editor group that a permission range is granted to (edGrp attribute).
 */
package unnamed;

public enum EditGroup {
    NONE("none"),
    EVERYONE("everyone"),
    ADMINISTRATORS("administrators"),
    CONTRIBUTORS("contributors"),
    EDITORS("editors"),
    OWNERS("owners"),
    CURRENT("current");

    private final String value;

    EditGroup(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static EditGroup fromValue(String v) {
        for (EditGroup c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
