/*
 * Maps the strings ctr, l and r to constants and back through value(). fromValue matches exactly,
 * so l gives L but L throws IllegalArgumentException with the input as its message. copyValues
 * returns a fresh array each call.
 */
package unnamed;

public enum CipherMode {
    CTR("ctr"),
    L("l"),
    R("r");
    private final String value;

    CipherMode(String value) {
        this.value = value;
    }

    public static CipherMode[] copyValues() {
        return values().clone();
    }

    public static CipherMode fromValue(String v) {
        CipherMode[] modes = copyValues();
        int i = 0;
        while (i < modes.length) {
            if (!modes[i].value.equals(v)) {
                i++;
            } else {
                return modes[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public String value() {
        return this.value;
    }
}
