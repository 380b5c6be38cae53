/*
 * Wraps a Boolean parsed from text and falls back to a default when no wrapper exists.
 */
package unnamed;

public class OptionalBoolean
{
    public Boolean value;
    
    public OptionalBoolean(String v)
    {
        // "1" or "true" in any case gives true, anything else gives false; a null string throws
        // NullPointerException.
        value = new Boolean(v.equals("1") || v.equalsIgnoreCase("true"));
    }
    
    public static boolean valueOr(OptionalBoolean optBool, boolean def)
    {
        return optBool != null ? optBool.booleanValue() : def;
    }
    
    public boolean booleanValue()
    {
        // A null value is read as true.
        return value == null ? true : value.booleanValue();
    }
}
