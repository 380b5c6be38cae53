/*
 * A size mode read from a val attribute, kept by its token.
 */
package unnamed;

public class SizeMode {
    private final String value;

    private SizeMode(String value) {
        this.value = value;
    }

    public static SizeMode parse(String value) {
        return value == null ? null : new SizeMode(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
