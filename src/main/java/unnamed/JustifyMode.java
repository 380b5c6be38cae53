/*
 * Lists four justify modes with their text names. fromValue matches a name exactly and
 * case-sensitively, for example "distributed" gives DISTRIBUTED, and throws
 * IllegalArgumentException for anything else.
 */
package unnamed;

public enum JustifyMode {
    NO_CONTROL("noControl"),
    LEFT("left"),
    CENTER("center"),
    DISTRIBUTED("distributed");

    private final String value;

    JustifyMode(String v) {
        value = v;
    }

    public static JustifyMode[] copyValues() {
        return values().clone();
    }

    public static JustifyMode fromValue(String v) {
        JustifyMode[] modes = copyValues();
        for (int i = 0; i < modes.length; i++) {
            if (modes[i].value.equals(v)) {
                return modes[i];
            }
        }
        throw new IllegalArgumentException(v);
    }
}
