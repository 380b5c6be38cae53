/*
 * How a VML group is edited (its editas attribute): as a canvas or as one of the diagram kinds,
 * matched by exact text.
 */
package unnamed;

public enum GroupEditMode {
    CANVAS("canvas"),
    ORGCHART("orgchart"),
    RADIAL("radial"),
    CYCLE("cycle"),
    STACKED("stacked"),
    VENN("venn"),
    BULLSEYE("bullseye");

    private final String value;

    GroupEditMode(String v) {
        value = v;
    }

    public static GroupEditMode fromValue(String v) {
        for (GroupEditMode c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
