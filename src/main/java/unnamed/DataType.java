/*
 * The type attribute of a RevisionElement, kept as its attribute text.
 */
package unnamed;

public class DataType {

    public final String value;

    public DataType(String value) {
        this.value = value;
    }

    public static DataType fromValue(String value) {
        return value == null ? null : new DataType(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
