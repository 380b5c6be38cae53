/*
 * A style token read from the val attribute of a style reference, kept as written.
 */
package unnamed;

public class StyleValue {
    private final String value;

    private StyleValue(String value) {
        this.value = value;
    }

    public static StyleValue parse(String value) {
        return value == null ? null : new StyleValue(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
