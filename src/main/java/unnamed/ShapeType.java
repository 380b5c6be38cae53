package unnamed;

/**
 * Shape types with their string values.
 */
public enum ShapeType {

    CONE("cone"),

    CONE_TO_MAX("coneToMax"),

    BOX("box"),

    CYLINDER("cylinder"),

    PYRAMID("pyramid"),

    PYRAMID_TO_MAX("pyramidToMax");
    private final String value;

    ShapeType(String v) {
        value = v;
    }

    /**
     * Return an array containing the enumeration values in the order they are declared in {@link
     * #values() values} with a freshly allocated array.
     */
    public static ShapeType[] copyValues() {
        // Returns a copy, so callers can change the array without affecting other lookups.
        return values().clone();
    }

    /**
     * Looks up the enumeration value for a string value.
     *
     * @param v the string value.
     *
     * @return the enumeration value for the string specified.
     *
     * @exception IllegalArgumentException if the specified string value does not match any value
     */
    public static ShapeType fromValue(String v)
        throws IllegalArgumentException {
        ShapeType[] values = copyValues();

        // Linear, case-sensitive match on the string value; a null argument matches nothing and
        // throws.
        for (int i = 0; i < values.length; i++) {
            if (values[i].value.equals(v)) {
                return values[i];
            }
        }

        throw new IllegalArgumentException(v);
    }
}
