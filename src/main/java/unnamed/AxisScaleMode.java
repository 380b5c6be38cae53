/*
 * Maps each axis scale mode to the string it is written as and back. fromValue scans a copy of
 * values() for an exact, case-sensitive match.
 */
package unnamed;

public enum AxisScaleMode {
    AUTO_ZERO("autoZero"),
    MAX("max"),
    MIN("min");
    private final String value;

    AxisScaleMode(String str) {
        value = str;
    }

    public static AxisScaleMode[] copyValues() {
        return AxisScaleMode.values().clone();
    }

    public static AxisScaleMode fromValue(String value) {
        AxisScaleMode newParam[] = copyValues();
        int len = newParam.length;
        for (int i = 0;i < len; i++) {
            if (newParam[i].value.equals(value)) {
                return newParam[i];
            }
        }

        // A null argument also ends here, because equals(null) is false for every constant; the
        // exception carries the unmatched text.
        throw new IllegalArgumentException(value);
    }

    public String value() {
        return this.value;
    }
}
