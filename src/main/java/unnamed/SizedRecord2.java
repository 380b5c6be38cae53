/*
 * An element list whose constructor only forwards the requested size to the superclass.
 */
package unnamed;

public class SizedRecord2 extends ElementList
{
    public SizedRecord2(int size)
    {
        super(size);
    }
}
