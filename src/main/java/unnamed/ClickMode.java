/*
 * Maps attribute strings such as "nextClick" to constants. fromValue compares exactly and
 * case-sensitively, and throws IllegalArgumentException carrying the unmatched string.
 */
package unnamed;

public enum ClickMode {
    
    SAME_CLICK("sameClick"),
    LAST_CLICK("lastClick"),
    NEXT_CLICK("nextClick");
    
    private final String value;
    private ClickMode(String v) { value = v; }

    public static ClickMode[] copyValues() {
        // Returns a separate array, so callers cannot alter the enum's own ordering.
        return values().clone();
    }
    
    public static ClickMode fromValue(final String v) {
        ClickMode[] consts = copyValues();
        for (int i = 0; i < consts.length; i++) {
            if (consts[i].value.equals(v)) {
                return consts[i];
            }
        }
        throw new IllegalArgumentException(v);
    }
}
