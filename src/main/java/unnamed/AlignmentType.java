/*
 * An alignment token read from a val attribute, kept as written.
 */
package unnamed;

public class AlignmentType {
    private final String value;

    private AlignmentType(String value) {
        this.value = value;
    }

    public static AlignmentType fromValue(String value) {
        return value == null ? null : new AlignmentType(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
