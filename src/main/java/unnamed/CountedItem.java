/*
 * Passes its count straight to ElementList and adds nothing else.
 */
package unnamed;

public class CountedItem extends ElementList
{
    public CountedItem(int count)
    {
        super(count);
    }
};
