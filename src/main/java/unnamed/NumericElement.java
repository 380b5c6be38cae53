package unnamed;

/**
 * Tree node built from a single int.
 */
public class NumericElement extends TreeNode
{
    public NumericElement(int paramInt)
    {
        super(paramInt);
    }
}
