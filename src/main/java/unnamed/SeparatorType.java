/*
 * Maps footnote separator kinds to their text values. fromValue scans a copy of the constants for
 * an exact, case-sensitive match.
 */
package unnamed;

public enum SeparatorType {
    NORMAL("normal"),
    SEPARATOR("separator"),
    CONTINUATION_SEPARATOR("continuationSeparator"),
    CONTINUATION_NOTICE("continuationNotice");

    private final String value;

    private SeparatorType(String value) {
        this.value = value;
    }

    public static SeparatorType fromValue(String text) {
        SeparatorType[] types = copyValues();

        for(int i = 0; i < types.length; ++i) {
            if(types[i].value.equals(text)) {
                return types[i];
            }
        }

        // Text that matches no value, including null, throws IllegalArgumentException carrying the
        // text.
        throw new IllegalArgumentException(text);
    }

    public static SeparatorType[] copyValues() {
        return values().clone();
    }
}
