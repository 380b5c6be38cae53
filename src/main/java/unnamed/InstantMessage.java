/*
 * Plain mutable pair of a one-byte type code and a name.
 */
package unnamed;

public class InstantMessage 
{
	public byte type;

	public String name;
}
