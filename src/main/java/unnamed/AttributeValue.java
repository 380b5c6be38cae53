/*
 * A token read from a val attribute, kept as written.
 */
package unnamed;

public class AttributeValue {
    private final String value;

    private AttributeValue(String value) {
        this.value = value;
    }

    public static AttributeValue fromValue(String value) {
        return value == null ? null : new AttributeValue(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
