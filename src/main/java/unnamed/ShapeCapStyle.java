/*
 * Cap styles keyed by their XML text, with fromValue looking a style up by that text.
 */
package unnamed;

public enum ShapeCapStyle
{

    FLAT("flat"),
	SQUARE("square"),
	ROUND("round");
	
	private final String value;
	ShapeCapStyle(String val)
	{
	    this.value = val;
	}
	public static ShapeCapStyle fromValue(String xxx)
	{
		ShapeCapStyle[] acap = copyValues();
		// Exact, case-sensitive match on the stored text; no match, including null, throws
		// IllegalArgumentException with the input as its message.
		for(int i = 0; i < acap.length; i++)
        {
            if((acap[i].value).equals(xxx))
                return acap[i];
        }
        throw new IllegalArgumentException(xxx);
    }
	public static ShapeCapStyle[] copyValues()
	{
		return values().clone();
	}
}
