/*
 * A type token read from a val or type attribute, kept as written.
 */
package unnamed;

public class TypeValue {
    private final String value;

    private TypeValue(String value) {
        this.value = value;
    }

    public static TypeValue fromValue(String value) {
        return value == null ? null : new TypeValue(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
