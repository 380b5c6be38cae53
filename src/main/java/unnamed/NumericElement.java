/*
 * A SimpleNode subtype that adds nothing beyond passing its int to the superclass.
 */
package unnamed;

public class NumericElement extends SimpleNode
{
    public NumericElement(int paramInt)
    {
        super(paramInt);
    }
}
