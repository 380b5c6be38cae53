/*
 * The type attribute of a position element, kept by its token.
 */
package unnamed;

public class PositionType {
    private final String value;

    private PositionType(String value) {
        this.value = value;
    }

    public static PositionType fromValue(String value) {
        return value == null ? null : new PositionType(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
