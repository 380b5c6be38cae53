package unnamed;

public class ImageTag extends HtmlTag
{
    private static final String[] TAG_NAMES = new String[]{"IMG"};

    protected String value = null;

    @Override
    public String[] getClassNames()
    {
        return TAG_NAMES;
    }
}
