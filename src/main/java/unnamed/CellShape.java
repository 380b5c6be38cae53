/*
 * Maps the strings none and square to constants. fromValue matches exactly, case included, and
 * throws IllegalArgumentException for anything else; copyValues returns a fresh array on each
 * call.
 */
package unnamed;

public enum CellShape {

    NONE("none"),
    SQUARE("square");

    private final String value;


    CellShape(String s) {
        value = s;
    }

    public static CellShape fromValue(String v) {
        CellShape constants[] = copyValues();
        for (int i = 0; i < constants.length; i++)
            if (constants[i].value.equals(v))
                return constants[i];

        throw new IllegalArgumentException(v);
    }

    public static CellShape[] copyValues() {
        return values().clone();
    }

    public String value() {
        return value;
    }
}
