/*
 * The dir attribute of a transition or layout element, kept by its token.
 */
package unnamed;

public class Direction3 {
    private final String value;

    private Direction3(String value) {
        this.value = value;
    }

    public static Direction3 fromValue(String value) {
        return value == null ? null : new Direction3(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
