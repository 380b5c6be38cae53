/*
 * Tests bit 0 (value 1) and bit 1 (value 2) of an int flag word.
 */
package unnamed;

public class BitFlags2
{
	public final static boolean isFlagOneSet (int flags) { return ((flags & 1) > 0); }
	public final static boolean isFlagTwoSet (int flags) { return ((flags & 2) > 0); }

}
