package unnamed;

public enum VariantType2 {

 /**
  * This enum value represents the value "variant".
  * 
  */
    VARIANT ("variant"),
    /**
     * This enum value represents the value "i1".
     * 
     */
    I_1 ("i1"),
    /**
     * This enum value represents the value "i2".
     * 
     */
    I_2 ("i2"),
    /**
     * This enum value represents the value "i4".
     * 
     */
    I_4 ("i4"),

    /**
     * This enum value represents the value "int".
     * 
     */
    INT ("int"),
    /**
     * This enum value represents the value "ui1".
     * 
     */
    UI_1 ("ui1"),
    /**
     * This enum value represents the value "ui2".
     * 
     */
    UI_2 ("ui2"),
    /**
     * This enum value represents the value "ui4".
     * 
     */
    UI_4 ("ui4"),
    /**
     * This enum value represents the value "uint".
     * 
     */
    UINT ("uint"),
    /**
     * This enum value represents the value "r4".
     * 
     */
    R_4 ("r4"),
    /**
     * This enum value represents the value "r8".
     * 
     */
    R_8 ("r8"),
    /**
     * This enum value represents the value "decimal".
     * 
     */
    DECIMAL ("decimal"),
    /**
     * This enum value represents the value "bstr".
     * 
     */
    BSTR ("bstr"),
    /**
     * This enum value represents the value "date".
     * 
     */
    DATE ("date"),
    /**
     * This enum value represents the value "bool".
     * 
     */
    BOOL ("bool"),
    /**
     * This enum value represents the value "cy".
     * 
     */
    CY ("cy"),
    /**
     * This enum value represents the value "error".
     * 
     */
    ERROR ("error");
    
    /**
     * The wire string for this constant, compared by fromString.
     */
    private final String value;
        
    VariantType2 (String v) {
        value = v;
    }
    
    /**
     * Looks up the enumeration value from its string form.
     *
     * @param value     The string form of the value.
     * @return            The matching enumeration object.
     * @throws IllegalArgumentException if no value matches.
     */
    public static VariantType2 fromString (String value) {
        // Each lookup takes a fresh copy of the values array, so the scan cannot alter the shared
        // enum constants.
        VariantType2[] t = VariantType2.copyValues();
        
        for ( int i = 0; i < t.length; i++ ) {
            // Matching is exact and case-sensitive, so "I1" or " i1" finds nothing; a null
            // argument also matches nothing.
            if ( t[i].value.equals( value ) ) {
                return t[i];
            }
        }
        
        // An unmatched string, including null, becomes the exception message.
        throw new IllegalArgumentException(value);
    }
    
    /**
     * The returned array is a clone, so callers may change it freely without affecting later
     * lookups.
     */
    public static VariantType2[] copyValues() {
        return VariantType2.values().clone();
    }
}
