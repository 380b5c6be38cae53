/*
 * The style token read from a style attribute, kept as written.
 */
package unnamed;

public class StyleInfo {
    private final String value;

    private StyleInfo(String value) {
        this.value = value;
    }

    public static StyleInfo fromString(String value) {
        return value == null ? null : new StyleInfo(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
