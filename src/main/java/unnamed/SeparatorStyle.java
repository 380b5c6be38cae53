/*
 * Maps separator style names to constants; fromValue does an exact, case-sensitive match on the
 * stored string.
 */
package unnamed;

public enum SeparatorStyle {
    NONE ("none"),
    DOT ("dot"),
    COMMA ("comma"),
    CIRCLE ("circle"),
    UNDER_DOT("underDot");
    private final String value;

    SeparatorStyle(String v) {
        value = v;
    }

    public static SeparatorStyle fromValue(String v) {
    	SeparatorStyle[] styles = cloneValues();
        int count = styles.length;
        for(int i = 0; i < count; i++) {
        	SeparatorStyle style = styles[i];
            if(style.value.equals(v))
                return style;
        }

        // No match, including a null argument, throws IllegalArgumentException carrying the given
        // string.
        throw new IllegalArgumentException(v);
    }
    
    public static SeparatorStyle[] cloneValues() {
        return values().clone();
    }
}
