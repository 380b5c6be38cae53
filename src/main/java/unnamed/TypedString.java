/*
 * Pairs a string value with a byte type code.
 */
package unnamed;

public class TypedString
{
	public byte type;
    public String value;
}
