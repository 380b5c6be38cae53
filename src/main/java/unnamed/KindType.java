/*
 * A kind token read from a val attribute, kept as written.
 */
package unnamed;

public class KindType {
    private final String value;

    private KindType(String value) {
        this.value = value;
    }

    public static KindType fromValue(String value) {
        return value == null ? null : new KindType(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
