package unnamed;

public enum AnimationStyle
{

    BLINK_BACKGROUND ( "blinkBackground" ),

    LIGHTS ("lights" ),

    ANTS_BLACK( "antsBlack" ),

    ANTS_RED( "antsRed" ),

    SHIMMER( "shimmer" ),

    SPARKLE( "sparkle" ),

    NONE( "none" );

    private final String value;

    AnimationStyle( String value )
    {
        this.value = value;
    }

    /**
     * This will get the enum for the string.
     *
     * @param val The string value.
     *
     * @return The enum that matches the string.
     */
    public static AnimationStyle fromValue( String val )
    {
        // The lookup is a linear search over a copy of the values, comparing the stored strings
        // case-sensitively.
        AnimationStyle[] values = copyValues();
        for( int i=0; i<values.length; i++ )
        {
            if( values[i].value.equals( val ) )
            {
                return values[i];
            }
        }
        // An unknown string throws with the string as the message. A null argument also ends here,
        // because equals(null) is false.
        throw new IllegalArgumentException( val );
    }

    /**
     * @return a copy of the array of enum values
     */
    public static AnimationStyle[] copyValues() {
        return values().clone();
    }
}
