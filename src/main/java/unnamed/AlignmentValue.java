/*
 * An alignment token read from the val attribute of an alignment element, kept as written.
 */
package unnamed;

public class AlignmentValue {
    private final String value;

    private AlignmentValue(String value) {
        this.value = value;
    }

    public static AlignmentValue fromString(String value) {
        return value == null ? null : new AlignmentValue(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
