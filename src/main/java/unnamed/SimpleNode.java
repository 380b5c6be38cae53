package unnamed;

/**
 * Node of a parsed syntax tree: its kind (the int given at construction), its parent and its
 * children in document order. NodeStack sets the parent through add and places the children
 * through insert; the first and last tokens come from AbstractBorderPair.
 */
public class SimpleNode extends AbstractBorderPair
{
    protected final int id;
    protected TreeListener parent;
    protected TreeListener[] children;

    public SimpleNode(int i)
    {
        id = i;
    }

    @Override
    public void onOpen()
    {
    }

    @Override
    public void onClose()
    {
    }

    @Override
    public void add(TreeListener listener)
    {
        parent = listener;
    }

    @Override
    public void insert(TreeListener listener, int index)
    {
        if (children == null)
            children = new TreeListener[index + 1];
        else if (index >= children.length)
        {
            TreeListener[] grown = new TreeListener[index + 1];
            System.arraycopy(children, 0, grown, 0, children.length);
            children = grown;
        }
        children[index] = listener;
    }

    public TreeListener getChild(int i)
    {
        return children[i];
    }

    public int getChildCount()
    {
        return children == null ? 0 : children.length;
    }
}
