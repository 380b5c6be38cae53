package unnamed;

/**
 * A style for the underline of text.
 */
public enum UnderlineStyle
{
    // constants
    /** A single line underline. */
    SINGLE("single"),
    
    /** A double line underline. */
    DOUBLE("double"),
    
    /** An underline in the style of single accounting. */
    SINGLE_ACCOUNTING("singleAccounting"),
    
    /** An underline in the style of double accounting. */
    DOUBLE_ACCOUNTING("doubleAccounting"),
    
    /** No underlining. */
    NONE("none");
    
    // fields
    /** The XML representation of the enumeration value. */
    private final String value;
    
    // constructors
    /**
     * Initializes the enumeration with XML string.
     */
    private UnderlineStyle(String value)
    { this.value = value; }
    
    // methods
    /**
     * Creates a new array containing all enumeration values.
     */
    public static UnderlineStyle[] copyValues()
    { return values().clone(); }

    /**
     * Converts the XML representation of a value to the enumeration value.
     * @param xml The value's XML representation.
     * @return The enumeration value.
     */
    public static UnderlineStyle fromValue(String xml)
    {
        // Lookup runs on a copy of the constants and compares the XML strings exactly.
        UnderlineStyle[] values = copyValues();
        for (int index = 0; index < values.length; index++)
        {
            if (values[index].value.equals(xml))
                return values[index];
        }
        // An unrecognised value, or null, throws IllegalArgumentException instead of falling back
        // to NONE.
        throw new IllegalArgumentException(xml);
    }
}
