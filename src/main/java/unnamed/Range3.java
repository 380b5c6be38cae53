/*
 * Range that always passes 2 as its first superclass argument and keeps a first and a last index
 * alongside.
 */
package unnamed;

public class Range3 extends IntRange {

    private int firstIndex;

    private int lastIndex;

    Range3(int i, int j, int k)
    {
        super(2, i);
        firstIndex = j;
        lastIndex = k;
    }

    public int getFirstIndex()
    {
        return firstIndex;
    }

    public int getLastIndex()
    {
        return lastIndex;
    }
}
