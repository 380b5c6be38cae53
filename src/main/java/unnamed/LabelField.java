/*
 * Tree node whose single class name "LABEL" also serves as its only required attribute; its label
 * is the node's value.
 */
package unnamed;

public class LabelField extends TreeNode3
{
    /**
     * Both getters return this one shared array, so callers must not modify it.
     */
    private static final String[] NAMES = { "LABEL" };
    
    @Override
    public String[] getClassNames()
    {
        return NAMES;
    }

    @Override
    public String[] getRequiredAttributes()
    {
        return NAMES;
    }

    public String getLabel()
    {
        return getValue();
    }
    
    @Override
    public String toString()
    {
        return "LABEL: " + getLabel();
    }
}
