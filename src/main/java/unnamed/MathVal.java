/*
 * A token read from the val attribute of a math property element, kept as written.
 */
package unnamed;

public class MathVal {
    private final String value;

    private MathVal(String value) {
        this.value = value;
    }

    public static MathVal parse(String value) {
        return value == null ? null : new MathVal(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
