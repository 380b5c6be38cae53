package unnamed;

/**
 * Tag set for elements that sit in a DL, BODY or HTML parent, with DD and DT reported for both
 * open and start events.
 */
public class HtmlBlockTags extends HtmlTagSet {

    private final static String[] ddDt = new String[]{"DD", "DT"};
    private final static String[] dlBodyHtml = new String[]{"DL", "BODY", "HTML"};

    @Override
    public String[] getClassNames() {
        // The same shared array instance is returned on every call.
        return ddDt;
    }

    @Override
    public String[] getRequiredAttributes() {
        return ddDt;
    }

    @Override
    public String[] getOptionalAttributes() {
        return dlBodyHtml;
    }
}
