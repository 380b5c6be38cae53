/*
 * Gives ListTagSet fixed tag lists: BODY and HTML as root tags and DIV as the only skip tag.
 */
package unnamed;

public class DivElementRules extends ListTagSet
{
    
    /* (non-Javadoc)
     * @see unnamed.ListTagSet#getSkipTags()
     */
    @Override
    public String[] getSkipTags()
    {
        return SKIP;
    }

    /* (non-Javadoc)
     * @see unnamed.ListTagSet#getRootTags()
     */
    @Override
    public String[] getRootTags()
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
