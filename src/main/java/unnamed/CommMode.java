/*
 * Maps each comment mode to its string token. fromValue scans a copy of the constants for an
 * exact, case-sensitive token match and throws IllegalArgumentException when none matches.
 */
package unnamed;

public enum CommMode {
    COMM_NONE("commNone"), COMM_INDICATOR("commIndicator"), COMM_IND_AND_COMMENT("commIndAndComment");
 
    private final String value;
    
    private CommMode(String v) {
        value = v;
    }

    public static CommMode[] copyValues() {
        return values().clone();
    }

    public static CommMode fromValue(String v) {
        CommMode[] vs = copyValues();
        for (int i = 0; i < vs.length; i++) {
            if (vs[i].value.equals(v)) {
                return vs[i];
            } 
        }
        // A null argument also ends here, because equals(null) is false for every token.
        throw new IllegalArgumentException(v);
    }
}
