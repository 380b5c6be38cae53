/*
 * Gives ListTagSet fixed tag lists: BODY and HTML as root tags and DIV as the only skip tag.
 */
package unnamed;

public class DivElementRules extends TreeNode3
{
    
    /* (non-Javadoc)
     * @see unnamed.ListTagSet#getSkipTags()
     */
    @Override
    public String[] getClassNames()
    {
        return SKIP;
    }

    /* (non-Javadoc)
     * @see unnamed.ListTagSet#getRootTags()
     */
    @Override
    public String[] getOptionalAttributes()
    {
        return ROOT;
    }

    /**
     * Both arrays are shared static instances returned directly, so a change to an entry is seen
     * by every caller.
     */
    private static final String[]
        ROOT = 
        {
            "BODY", "HTML"
        },
        SKIP = 
        {
            "DIV"
        };
}
