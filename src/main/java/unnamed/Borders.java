/*
 * Four integer edge values, top, left, bottom and right, all zero until assigned.
 */
package unnamed;

public class Borders {
	
	public int top;
	public int left;
	public int bottom;
	public int right;
}
