/*
 * An orientation or direction token (orient or dir attribute), kept as written.
 */
package unnamed;

public class Orientation2 {
    private final String value;

    private Orientation2(String value) {
        this.value = value;
    }

    public static Orientation2 fromValue(String value) {
        return value == null ? null : new Orientation2(value);
    }

    public static Orientation2 fromString(String value) {
        return value == null ? null : new Orientation2(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
