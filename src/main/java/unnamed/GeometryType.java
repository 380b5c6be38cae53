/*
 * Maps four geometry keywords to enum constants. fromValue compares the input exactly,
 * case-sensitively, against each constant's string.
 */
package unnamed;

public enum GeometryType {
    
    NONE("none"),
    
    RECT("rect"),
    
    SEGMENTS("segments"),
    
    CUSTOM("custom");
    private final String value;

    GeometryType(String s) {
        value = s;
    }

    public static GeometryType[] copyValues() {
        return values().clone();
    }

    public static GeometryType fromValue(String s) {
        GeometryType[] types = copyValues();
        for (int i = 0; i < types.length; i++)
            if (types[i].value.equals(s))
                return types[i];
        // Any other string, including null, falls through the loop to this line and throws with
        // the input as the message.
        throw new IllegalArgumentException(s);
    }
}
