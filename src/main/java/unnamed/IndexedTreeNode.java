package unnamed;

public class IndexedTreeNode extends TreeNode
{
    public IndexedTreeNode(int value)
    {
        super(value);
    }
}
