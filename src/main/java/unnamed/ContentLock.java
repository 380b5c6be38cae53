/*
 * Maps each lock constant to a fixed text label and looks a constant up from that label.
 */
package unnamed;

public enum ContentLock {

    SDT_LOCKED("sdtLocked"),
    
    CONTENT_LOCKED("contentLocked"),
    
    UNLOCKED("unlocked"),
    
    SDT_CONTENT_LOCKED("sdtContentLocked");

    /**
     * Fields
     */

    private final String value_;

    /**
     * Methods
     */

    private ContentLock(final String s) {
    	
        value_ = s;
    }

    public static ContentLock[] copyValues() {
    	
        return ContentLock.values().clone();
    }

    /**
     * Searches a copy of the constants for an exact, case-sensitive label match; an unknown label,
     * or null, throws IllegalArgumentException carrying that label.
     */
    public static ContentLock fromLabel(final String label) {

        final ContentLock[] values = ContentLock.copyValues();
        
        for (int i = 0; i < values.length; i++) {
            
            if (values[i].value_.equals(label)) {
                
                return values[i];
            }
        }
        
        throw new IllegalArgumentException(label);
    }

}
