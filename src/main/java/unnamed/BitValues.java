/*
 * Holds a two-entry table of the values 0 and 1.
 */
package unnamed;

public class BitValues {

	public static final int BIT_VALUES[]=
		{0,1};
}
