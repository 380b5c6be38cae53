/*
 * Lists the two page sides, each tied to the lowercase string used to look it up.
 */
package unnamed;

public enum PageSide {

    // @cond internal
    FRONT("front"),
    BACK("back");
    // @endcond

    // Yield type value.
    private final String value;
    // Initialize type.
    PageSide(String v) {
        value = v;
    }

    // Return constants
    public static PageSide[] copyValues() {
        return PageSide.values().clone();
    }
    // Type from string
    // Find result in type enumeration.
    public static PageSide fromValue( String vl)
    {
        PageSide[] values = copyValues();
        for (int i = 0; i < values.length; i++) {
            PageSide v = values[i];
            // Matching is exact and case-sensitive: "back" gives BACK, while "Back" or null ends
            // in an IllegalArgumentException.
            if (v.value.equals(vl)) {
                return v;
            }
        }
        throw new IllegalArgumentException(vl);
    }
    
}
