/*
 * Holds a shared public table of the two ints 0 and 1.
 */
package unnamed;

public class PairTable
{
    public static final int[] pairValues =
            {
                    0, 1
            };

    public PairTable()
    {
    }
}
