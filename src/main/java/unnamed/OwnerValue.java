/*
 * The token read from the o attribute of a range element, kept as written.
 */
package unnamed;

public class OwnerValue {
    private final String value;

    private OwnerValue(String value) {
        this.value = value;
    }

    public static OwnerValue fromValue(String value) {
        return value == null ? null : new OwnerValue(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
