/*
 * Two position modes with their string forms. fromValue returns the constant whose value equals
 * the input exactly and throws IllegalArgumentException for anything else, null included.
 */
package unnamed;

public enum PositionMode {

    RELATIVE("relative"), FIXED("fixed");
    private final String value;

    PositionMode(String v) { value = v; }

    public static PositionMode fromValue(String value) {
        for (PositionMode c: PositionMode.copyValues()) {
            if (c.value.equals(value)) {
                return c;
            }
        }
        throw new IllegalArgumentException(value);
    }

    public static PositionMode[] copyValues() {
        return (values().clone());
    }
}
