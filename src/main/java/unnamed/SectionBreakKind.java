/*
 * Lists the three section break kinds with their text forms, and looks a kind up from its text.
 */
package unnamed;

public enum SectionBreakKind {

    BEGIN("begin"),
    SEPARATE("separate"),
    END("end");
    
    private final String value;
    
    SectionBreakKind(String v) {
        this.value = v;
    }
    
    public String value() { 
        return this.value; 
    }
    
    /**
     * Matching is exact and case sensitive; unknown text or null throws IllegalArgumentException
     * carrying that text.
     */
    public static SectionBreakKind fromValue(String v) {
        SectionBreakKind[] all = SectionBreakKind.cloneValues();
        for (int i = 0; i < all.length; i++) {
            if (all[i].value.equals(v)) {
                return all[i];
            }
        }
        throw new IllegalArgumentException(v);
    }
    
    public static SectionBreakKind[] cloneValues() {
        return SectionBreakKind.values().clone();
    } 
}
