/*
 * The unqualified val attribute of a SimpleValElement, kept as its attribute text.
 */
package unnamed;

public class SimpleValue {

    public final String value;

    public SimpleValue(String value) {
        this.value = value;
    }

    public static SimpleValue fromValue(String value) {
        return value == null ? null : new SimpleValue(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
