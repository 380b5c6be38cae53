/*
 * Maps the three frame rule strings to enum constants and back.
 */
package unnamed;

public enum FrameRule {

    AUTO("auto"),

    EXACT("exact"),

    AT_LEAST("atLeast");
    private final String value;

    FrameRule(String v) {
        value = v;
    }

    /**
     * Scans a copy of the constants for an exact, case-sensitive match. Null or any unlisted text,
     * such as "Auto", throws IllegalArgumentException with the text as message.
     */
    public static FrameRule fromValue(String v) {
        FrameRule[] frameRuleArray = valuesCopy();
        for (int i = 0; i < frameRuleArray.length; ++i) {
            if (frameRuleArray[i].value.equals(v)) {
                return frameRuleArray[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static FrameRule [] valuesCopy() {
        return values().clone();
    }

}
