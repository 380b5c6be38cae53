package unnamed;

/**
 * A convenience class for determining if a String is a boolean true/false
 * representation.
 */
public final class BooleanStrings
{
    /**
     * Returns true if the supplied String is a representation of a boolean
     * true value.
     * @param s the String to test
     * @return true if the parameter s represents true
     */
    public static boolean isTrueString( String s )    
    {
        return ( s != null &&
                ( s.compareTo( "on" ) == 0 ||
                  s.compareTo( "1" ) == 0 ||
                  s.compareTo( "true" ) == 0 ||
                  s.compareTo( "t" ) == 0 ) );
    }
    
    /**
     * Returns true if the supplied String is a representation of a boolean
     * false value.
     * @param s the String to test
     * @return true if the parameter s represents false
     */
    public static boolean isFalseString( String s )    
    {
        return ( s != null &&
	                ( s.compareTo( "off" ) == 0 ||
	                  s.compareTo( "0" ) == 0 ||
	                  s.compareTo( "false" ) == 0||
	                  s.compareTo( "f" ) == 0 ) );
    }
}
