/*
 * Maps each constant to a short string token and resolves tokens back to constants by a linear
 * scan over a copy of the constant array.
 */
package unnamed;

public enum AlignmentMode {
    AUTO("auto"), 
    T("t"),
    CTR("ctr"),
    BASE("base"),
    B("b");
    
    private final String value;
    
    AlignmentMode(String value) {
        this.value = value;
    }
    
    public static AlignmentMode fromValue(String value) {
        AlignmentMode[] values;
        
        values = valuesCopy();
        for(int i = 0; i < values.length; i++) {
            if(values[i].value.equals(value)) {
                return values[i];
            }
        }
        
        // Unknown, differently cased or null tokens reach this throw, and the exception message is
        // the token itself.
        throw new IllegalArgumentException(value);
    }
    
    public static AlignmentMode[] valuesCopy() {
        return values().clone();
    }

    public String value() {
        return value;
    }
}
