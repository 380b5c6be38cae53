/*
 * Three modes, each tied to its text form in markup, with a lookup from text back to the constant.
 */
package unnamed;

public enum IndicatorMode {
	ALL("all"),	NONE("none"), NO_INDICATOR("noIndicator");
	
	private IndicatorMode( String value ) {
		this.value = value;
	}
	
    public static IndicatorMode[] copyValues() {
        return values().clone();
    }
    
    /**
     * Needs an exact, case-sensitive match. Unknown or null text throws IllegalArgumentException.
     */
    public static IndicatorMode fromValue( String aValue ) {
        IndicatorMode[] values = copyValues();
        for ( int i = 0; i < values.length; ++i ) {
            if ((values[ i ].value.equals( aValue ))) return values[ i ];
        }
        throw new IllegalArgumentException( aValue );
    }  
    
	
	private final String value;
     
}
