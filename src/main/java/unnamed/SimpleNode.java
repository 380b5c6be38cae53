package unnamed;

/**
 * Adds nothing to TreeNode; the int is passed to the superclass constructor.
 */
public class SimpleNode extends TreeNode
{

    public SimpleNode(int i)
    {
        super(i);
    }
}
