package unnamed;

public class BodyTagRules extends ListTagSet
{
    private static final String[] BODY_TAGS = new String[]{"BODY"};
    
    private static final String[] HTML_TAGS = new String[]{"HTML"};
    
    public BodyTagRules()
    {
    }

    @Override
    public String[] getTags()
    {
        return BODY_TAGS;
    }

    @Override
    public String[] getEndTags()
    {
        return BODY_TAGS;
    }

    @Override
    public String[] getParentTags()
    {
        return HTML_TAGS;
    }
}
