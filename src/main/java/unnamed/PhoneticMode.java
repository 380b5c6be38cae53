/*
 * Maps phonetic modes to their text values. fromValue matches text only against the exact,
 * case-sensitive value strings.
 */
package unnamed;

public enum PhoneticMode {
    STROKE("stroke"),
    PIN_YIN("pinYin"),
    NONE("none");

    private final String value;

    private PhoneticMode(String value) {
        this.value = value;
    }

    public static PhoneticMode[] copyValues() {
        return values().clone();
    }

    /**
     * Unknown text, including null, matches nothing and throws IllegalArgumentException carrying
     * that text.
     */
    public static PhoneticMode fromValue(String text) {
        PhoneticMode[] modes = copyValues();

        for(int i = 0; i < modes.length; ++i) {
            if(modes[i].value.equals(text)) {
                return modes[i];
            }
        }

        throw new IllegalArgumentException(text);
    }
}
