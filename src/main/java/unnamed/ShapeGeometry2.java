/*
 * Maps attribute strings to constants. fromValue compares exactly against each constant's string.
 * It throws IllegalArgumentException naming the input when nothing matches, including for null.
 * getValues returns a fresh copy of the constants.
 */
package unnamed;

public enum ShapeGeometry2 {

    ARC("arc"),
    CALLOUT("callout"),
    CONNECTOR("connector"),
    ALIGN("align");

    private final String value;

    ShapeGeometry2(String v) {
        this.value = v;
    }

    public static ShapeGeometry2 fromValue(String v) {
        ShapeGeometry2[] values = ShapeGeometry2.getValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].value.equals(v)) {
                return values[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static ShapeGeometry2[] getValues() {
        return ShapeGeometry2.values().clone();
    }
}
