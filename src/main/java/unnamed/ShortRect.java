/*
 * Holds the four edges of a rectangle as public short fields, without behavior.
 */
package unnamed;

public class ShortRect
{
	public short left;
	public short top;
	public short right;
	public short bottom;
}
