/*
 * Enum of two page orientations, each paired with its lower-case text form. fromString maps text
 * back to a constant by exact, case-sensitive match.
 */
package unnamed;

public enum PageOrientation2
{
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");
    
    private final String value;

    PageOrientation2( String value )
    {
        this.value = value;
    }
    
    /**
     * Linear scan over the constants. "Portrait" or null matches nothing and throws
     * IllegalArgumentException.
     */
    public static PageOrientation2 fromString( String value )
    {
        PageOrientation2[] values = copyValues();
        for( int i = 0; i < values.length; i++ )
        {
            if( values[i].value.equals( value ) )
            {
                return values[i];
            }
        }
        throw new IllegalArgumentException( value );
    }

    /**
     * Returns a fresh array on each call, so callers may change it without affecting the enum.
     */
    public static PageOrientation2[] copyValues()
    {
        return PageOrientation2.values().clone();
    }
}
