/*
 * Three layout values, each tied to a lowercase string; fromValue finds the constant by linear
 * scan and throws IllegalArgumentException carrying the input when nothing matches, null included.
 */
package unnamed;

public enum Layout {
    ROWS("rows"),
    COLS("cols"),
    NONE("none");
    
    private final String value;

    private Layout(String v) {
        this.value = v;
    }

    public static Layout fromValue(String v) {
        Layout[] layouts = cloneValues();
        int count = layouts.length;
        for (int i = 0; i < count; i++) {
            Layout c = layouts[i];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static Layout[] cloneValues() {
        return values().clone();
    }
}
