/*
 * An enum of shape kinds, each tied to its lowercase XML string, with fromValue mapping a string
 * back to its constant.
 */
package unnamed;

public enum ShapeType2 {
    SHAPE("shape"),
    CIRCLE("circle"),
    RECT("rect");
    private final String value;

    ShapeType2(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search with exact, case-sensitive equals. Any string that does not match, null
     * included, throws IllegalArgumentException carrying that string.
     */
    public static ShapeType2 fromValue(String v) {
        ShapeType2[] e = copyValues();
        for (int i = 0; i<e.length; i++) {
            if (e[i].value.equals(v)) {
                return e[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static ShapeType2[] copyValues() {
        // Each call returns a separate array, so callers may change it freely.
        return values().clone();
    }

}
