/*
 * Supplies fixed tag-name arrays to the TreeNode3 hooks: class names and required attributes both
 * return the one-element BODY array, and optional attributes return the HTML array.
 */
package unnamed;

public class BodyTagRules extends TreeNode3
{
    private static final String[] BODY_TAGS = new String[]{"BODY"};
    
    private static final String[] HTML_TAGS = new String[]{"HTML"};
    
    public BodyTagRules()
    {
    }

    @Override
    public String[] getClassNames()
    {
        return BODY_TAGS;
    }

    @Override
    public String[] getRequiredAttributes()
    {
        return BODY_TAGS;
    }

    @Override
    public String[] getOptionalAttributes()
    {
        return HTML_TAGS;
    }
}
