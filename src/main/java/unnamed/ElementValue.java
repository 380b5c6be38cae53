/*
 * The val attribute of a value element (ValueElement40, ValueElementHandler, ValueMessage), kept as
 * its attribute text.
 */
package unnamed;

public class ElementValue {

    public final String value;

    public ElementValue(String value) {
        this.value = value;
    }

    public static ElementValue fromValue(String value) {
        return value == null ? null : new ElementValue(value);
    }

    public static ElementValue parse(String value) {
        return value == null ? null : new ElementValue(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
