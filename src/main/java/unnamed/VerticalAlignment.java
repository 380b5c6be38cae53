/*
 * Maps the four attribute strings top, center, both and bottom to constants. fromValue does an
 * exact, case-sensitive linear search and throws IllegalArgumentException for any other string,
 * including null.
 */
package unnamed;

public enum VerticalAlignment
{
    TOP("top"), 
    CENTER("center"), 
    BOTH("both"), 
    BOTTOM("bottom");
    
    private final String value;
    
    private VerticalAlignment(final String v) {
        this.value = v;
    }
    
    /**
     * Returns a fresh array on each call, so a caller may change it without affecting the enum.
     */
    public static VerticalAlignment[] copyValues() {
        return values().clone();
    }
    
    public static VerticalAlignment fromValue(final String v) {
        final VerticalAlignment[] constants = copyValues();
        for (int i = 0; i < constants.length; ++i) {
            if (constants[i].value.equals(v)) {
                return constants[i];
            }
        }
        throw new IllegalArgumentException(v);
    }
}
