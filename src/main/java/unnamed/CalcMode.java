/*
 * Maps calculation-mode strings to constants. fromValue does a linear, case-sensitive search over
 * a copy of the constants.
 */
package unnamed;

public enum CalcMode {

    USER_SET("userSet"),
    NEVER("never"),
    ALWAYS("always");
    private final String value;

    CalcMode(String value) {
        this.value = value;
    }

    public static CalcMode[] copyValues() {
        return values().clone();
    }
    
    public static CalcMode fromValue(String v) {
        CalcMode[] values = copyValues();
        for (int i = 0; i < values.length; i++) {

            if (values[i].value.equals(v)) {
                return values[i];
            }
        }

        // There is no fallback. An unknown string, or null, which equals no value, throws with the
        // input as its message.
        throw new IllegalArgumentException(v);
    }
}
