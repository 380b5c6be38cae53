/*
 * What a drawing position is measured from (relativeFrom: page, margin, column, ...), kept by its token.
 */
package unnamed;

public class RelativeFromType {
    private final String value;

    private RelativeFromType(String value) {
        this.value = value;
    }

    public static RelativeFromType fromValue(String value) {
        return value == null ? null : new RelativeFromType(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
