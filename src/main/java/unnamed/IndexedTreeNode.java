/*
 * A SimpleNode subtype that only passes its int value to the SimpleNode constructor.
 */
package unnamed;

public class IndexedTreeNode extends SimpleNode
{
    public IndexedTreeNode(int value)
    {
        super(value);
    }
}
