package unnamed;

/**
 * Defines a set of matching modes.
 */
public enum MatchMode
{
    
    ///////////// ///////////// ///////////// /////////////
    // Instances
    ///////////// ///////////// ///////////// /////////////
    
    IGNORE ("ignore"),
    AT_MOST ("atMost"),
    AT_LEAST ("atLeast");
    
    ///////////// ///////////// ///////////// /////////////
    // Fields
    ///////////// ///////////// ///////////// /////////////
    
    private final String value;
    
    ///////////// ///////////// ///////////// /////////////
    // Constructors
    ///////////// ///////////// ///////////// /////////////
    
    
    /**
     * Constructor.
     * 
     * @param value  value
     */
    private MatchMode(final String value)
    {
        this.value = value;
    }
    
    ///////////// ///////////// ///////////// /////////////
    // Methods
    ///////////// ///////////// ///////////// /////////////
    
    
    /**
     * Gets instance from value.
     * 
     * @param value  value
     * @return instance
     */
    public static MatchMode fromValue(final String value)
    {
        // Works on a clone, so the shared values() array is never exposed to changes.
        final MatchMode[] a = MatchMode.copyValues();
        for (int i=0; i<a.length; i++ )
            if (a[i].value.equals(value))
                return a[i];
        // An unknown value, or null, raises an exception instead of returning null.
        throw new IllegalArgumentException(value);
    }
    
    /**
     * Gets a copy of values.
     * 
     * @return values
     */
    public static MatchMode[] copyValues()
    {
        // Returns a new array, so callers may modify it freely.
        return values().clone();
    }
}
