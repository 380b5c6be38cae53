/*
 * The type attribute of a VML element, kept by its token.
 */
package unnamed;

public class VmlShapeType {
    private final String value;

    private VmlShapeType(String value) {
        this.value = value;
    }

    public static VmlShapeType fromValue(String value) {
        return value == null ? null : new VmlShapeType(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
