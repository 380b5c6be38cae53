/*
 * Tag rules for list items: LI is both the named tag and the only entry in its closed-by list, and
 * UL, OL, BODY and HTML are the stop tags.
 */
package unnamed;

public class HtmlTagRules extends ListTagSet {

    private static final String[] SELF_TAGS =
    {
        "LI"
    };

    private static final String[] STOP_TAGS =
    {
        "UL", "OL", "BODY", "HTML"
    };

    @Override
    public String[] getTagNames() {
        return SELF_TAGS;
    }

    @Override
    public String[] getClosedByTags() {
        return SELF_TAGS;
    }

    @Override
    public String[] getStopTags() {
        return STOP_TAGS;
    }
}
