/*
 * The token read from the val attribute of a PercentElement, kept as written.
 */
package unnamed;

public class PercentElementValue {
    private final String value;

    private PercentElementValue(String value) {
        this.value = value;
    }

    public static PercentElementValue fromValue(String value) {
        return value == null ? null : new PercentElementValue(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
