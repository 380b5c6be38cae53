/*
 * The val attribute of a color element (ColorStyleHandler), kept as its attribute text.
 */
package unnamed;

public class ColorValueType {

    public final String value;

    public ColorValueType(String value) {
        this.value = value;
    }

    public static ColorValueType fromValue(String value) {
        return value == null ? null : new ColorValueType(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
