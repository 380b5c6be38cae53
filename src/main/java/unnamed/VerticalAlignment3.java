/*
 * Five alignment constants, each paired with a lowercase token; fromValue scans a fresh copy of
 * the constants and throws IllegalArgumentException carrying the input when no token matches
 * exactly.
 */
package unnamed;

public enum VerticalAlignment3 {
    TOP("top"), CENTER("center"), BASELINE("baseline"), BOTTOM("bottom"), AUTO("auto");

    private final String value;

    VerticalAlignment3(String value) {
        this.value = value;
    }

    public static VerticalAlignment3[] valuesCopy() {
        return values().clone();
    }
    
    public static VerticalAlignment3 fromValue(String value) {
        VerticalAlignment3[] values = valuesCopy();
        
        for(int i=0 ; i < values.length ; i++)
            if(values[i].value.equals(value))
                return values[i];
        
        throw new IllegalArgumentException(value);
    }
}
