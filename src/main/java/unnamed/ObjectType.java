/*
 * The kind of a legacy drawing object (its ObjectType attribute, e.g. "Pict" or "Note"), kept by its token.
 */
package unnamed;

public class ObjectType {
    private final String value;

    private ObjectType(String value) {
        this.value = value;
    }

    public static ObjectType fromValue(String value) {
        return value == null ? null : new ObjectType(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
