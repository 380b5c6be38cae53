/*
 * Maps the text values "before", "after" and "repeat" to constants.
 */
package unnamed;

public enum InsertionMode {
    BEFORE("before"),
    AFTER("after"),
    REPEAT("repeat");

    private final String value;

    InsertionMode(String value) {
        this.value = value;
    }

    public static InsertionMode[] copyValues() {
        return values().clone();
    }

    public static InsertionMode fromValue(String text) {
        InsertionMode[] modes = copyValues();
        for (int i = 0; i < modes.length; i++) {
            // Matching is exact and case-sensitive; unknown or null text throws an
            // IllegalArgumentException that carries the text.
            if (modes[i].value.equals(text)) {
                return modes[i];
            }
        }

        throw new IllegalArgumentException(text);
    }
}
