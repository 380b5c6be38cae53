/*
 * Maps three constants to lowercase text forms and resolves text back to a constant.
 */
package unnamed;

public enum Mode2 {

    BOTH("both"),
    MINUS("minus"),
    PLUS("plus");
    private final String value;

    Mode2(String v) {
        value = v;
    }

    public static Mode2[] valuesCopy() {
        return values().clone();
    }

    /**
     * Uses an exact, case-sensitive match in declaration order; text that matches no constant,
     * including null, throws IllegalArgumentException holding that text.
     */
    public static Mode2 fromValue(String pattern) {
        Mode2[] androidPatterns = valuesCopy();

        for (int i = 0; i < androidPatterns.length; i++) {
            Mode2 a = androidPatterns[i];
            if (a.value.equals(pattern)) {
                return a;
            }
        }
        throw new IllegalArgumentException(pattern);
    }
}
