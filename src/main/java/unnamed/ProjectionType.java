/*
 * The projection of an extrusion (its type attribute): parallel or perspective, by exact text.
 */
package unnamed;

public enum ProjectionType {
    PARALLEL("parallel"),
    PERSPECTIVE("perspective");

    private final String value;

    ProjectionType(String v) {
        value = v;
    }

    public static ProjectionType fromValue(String v) {
        for (ProjectionType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
