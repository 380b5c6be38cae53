/*
 * Two constants, each backed by a lowercase string, with lookup by that string.
 */
package unnamed;

public enum SchemeType {

    
    HASH("hash"),
    
    CUSTOM("custom");
    
    private final String value;

    SchemeType(String val) {
        this.value = val;
    }

    public static SchemeType[] getAllValues() {
        return SchemeType.values().clone();
    }

    /**
     * Compares the text against each constant in declaration order, using exact, case-sensitive
     * matching. Text with no match, including null, throws IllegalArgumentException with the text
     * as its message.
     */
    public static SchemeType fromValue(String text) {
    
        final SchemeType[] choices = getAllValues();
    
        for (int i = 0; i < choices.length; ++i) {
            if (choices[i].value.equals(text)) {
                return choices[i];
            }
        }
    
        throw new IllegalArgumentException( text );
    
    }

}
