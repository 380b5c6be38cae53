/*
 * Maps alignment tokens such as start, center, both, the kashida variants, numTab, thaiDistribute,
 * left and right to constants by their exact text.
 */
package unnamed;

public enum EnumValue {

    START("start"),
    CENTER("center"),
    END("end"),
    BOTH("both"),
    MEDIUM_KASHIDA("mediumKashida"),
    DISTRIBUTE("distribute"),
    NUM_TAB("numTab"),
    HIGH_KASHIDA("highKashida"),
    LOW_KASHIDA("lowKashida"),
    THAI_DISTRIBUTE("thaiDistribute"),
    LEFT("left"),
    RIGHT("right");

    private final String value;

    EnumValue(String v) {
        value = v;
    }

    /**
     * Performs a linear, case-sensitive search over a copy of the constants. An unknown token,
     * including null, throws IllegalArgumentException with that token as the message.
     */
    public static EnumValue fromValue(String v) {
        EnumValue[] names = copyValues();
        for (int i = 0; i < names.length; i++) {
            if (names[i].value.equals(v)) {
                return names[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static EnumValue[] copyValues() {
        return values().clone();
    }
}
