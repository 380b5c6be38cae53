/*
 * Maps the codes bw, gray and clr to constants. fromValue matches exactly, so "Gray" or null
 * throws IllegalArgumentException.
 */
package unnamed;

public enum ColorMode {
    BW("bw"),
    GRAY("gray"),
    CLR("clr");

    private final String value;

    private ColorMode(String value) {
        this.value = value;
    }

    /**
     * Returns a new array on every call, so callers can change it freely.
     */
    public static ColorMode[] copyValues() {
        return values().clone();
    }

    public static ColorMode fromValue(String v) {
        ColorMode[] modes;
        int i = (modes = copyValues()).length; for (int j = 0; j < i; j++) { ColorMode c = modes[j];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
