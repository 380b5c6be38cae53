package unnamed;

/**
 * Subclasses supply their member fields through getMembers, which are also its children as a
 * CompositeNode.
 */
public abstract class NdrStructArray extends CompositeNode
{
    public abstract TypedBase[] getMembers();

    @Override
    public TypedBase[] getChildren()
    {
        return getMembers();
    }
}
