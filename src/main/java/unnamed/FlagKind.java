/*
 * Six constants, each bound to a one-letter string that fromValue maps back.
 */
package unnamed;

public enum FlagKind {
    V( "v" ), G( "g" ), S( "s" ), T( "t" ), W( "w" ), M( "m" );

    private final String value;

    private FlagKind( String name ) { value = name; }

    public static FlagKind[] valuesCopy() {
	return values().clone();
    }

    /**
     * Exact, case-sensitive linear search. An unknown or null name matches nothing and throws
     * IllegalArgumentException.
     */
    public static FlagKind fromValue( String name ) {
	FlagKind[] vals = valuesCopy();
	for( int i=0; i<vals.length; i++ ) {
	    if( vals[i].value.equals( name ) )
		return vals[i];
	}

	throw new IllegalArgumentException( name );
    }
}
