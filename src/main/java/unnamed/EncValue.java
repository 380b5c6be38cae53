/*
 * The val attribute of an EncValueElement, kept as its attribute text.
 */
package unnamed;

public class EncValue {

    public final String value;

    public EncValue(String value) {
        this.value = value;
    }

    public static EncValue fromString(String value) {
        return value == null ? null : new EncValue(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
