/*
 * The unit by which a pivot field groups its items (groupBy: range, seconds, ..., years), kept by its token.
 */
package unnamed;

public class GroupByType {
    private final String value;

    private GroupByType(String value) {
        this.value = value;
    }

    public static GroupByType fromString(String value) {
        return value == null ? null : new GroupByType(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
