/*
 * Validation kinds, each with a text label. fromLabel returns the constant whose label matches
 * exactly, case included, and throws IllegalArgumentException for any other label, null among
 * them. copyValues returns a fresh array on every call.
 */
package unnamed;

public enum ValidationType {

    NONE("none"),
    WHOLE("whole"),
    DECIMAL("decimal"),
    LIST("list"),
    DATE("date"),
    TIME("time"),
    TEXT_LENGTH("textLength"),
    CUSTOM("custom");

    private final String value;

    private ValidationType(String value) {
        this.value = value;
    }

    public static ValidationType[] copyValues() {
        return values().clone();
    }

    public static ValidationType fromLabel(String label) {
        ValidationType[] types = copyValues();
        for (int i = 0; i < types.length; i++) {
            if (types[i].value.equals(label)) {
                return types[i];
            }
        }
        throw new IllegalArgumentException(label);
    }
}
