/*
 * Plain holder of six numeric fields; only left is an int.
 */
package unnamed;

public class HeadTable {

	public short count;
	public short top;
	public short right;
	public short bottom;
	public int left;
	public short flags;

}
