/*
 * An option token read from a val attribute, kept as written.
 */
package unnamed;

public class OptionValue {
    private final String value;

    private OptionValue(String value) {
        this.value = value;
    }

    public static OptionValue fromValue(String value) {
        return value == null ? null : new OptionValue(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
