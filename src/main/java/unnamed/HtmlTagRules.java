/*
 * Tag rules for list items: LI is both the named tag and the only entry in its closed-by list, and
 * UL, OL, BODY and HTML are the stop tags.
 */
package unnamed;

public class HtmlTagRules extends TreeNode3 {

    private static final String[] SELF_TAGS =
    {
        "LI"
    };

    private static final String[] STOP_TAGS =
    {
        "UL", "OL", "BODY", "HTML"
    };

    @Override
    public String[] getClassNames() {
        return SELF_TAGS;
    }

    @Override
    public String[] getRequiredAttributes() {
        return SELF_TAGS;
    }

    @Override
    public String[] getOptionalAttributes() {
        return STOP_TAGS;
    }
}
