/*
 * Enum of the two indent kinds, each tied to its attribute string "margin" or "indent".
 */
package unnamed;

public enum IndentKind
{
    MARGIN("margin"), 
    INDENT("indent");
    
    private final String value;
    
    private IndentKind(final String value) {
        this.value = value;
    }
    
    /**
     * Linear search by string value; null or any unmatched string throws IllegalArgumentException
     * instead of returning null.
     */
    public static IndentKind fromValue(final String s) {
        final IndentKind[] copyValues;
        final int length = (copyValues = copyValues()).length;
        int i = 0;
        while (i < length) {
            final IndentKind indentKind = copyValues[i];
            if (indentKind.value.equals(s)) {
                return indentKind;
            }
            ++i;
        }
        throw new IllegalArgumentException(s);
    }
    
    public static IndentKind[] copyValues() {
        return values().clone();
    }
}
