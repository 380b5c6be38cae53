/*
 * Tag rules for table cells: TD is the named tag, and TD or any row or section tag is in its
 * closed-by list. TR, the section tags and TABLE are the stop tags.
 */
package unnamed;

public class CellTagRules extends TreeNode3 {

    private static final String[] SELF_TAGS =
    {
        "TD"
    };

    private static final String[] SCOPE_TAGS =
    {
        "TD", "TR", "TBODY", "TFOOT", "THEAD"
    };

    private static final String[] STOP_TAGS =
    {
        "TR", "TBODY", "TFOOT", "THEAD", "TABLE"
    };

    @Override
    public String[] getClassNames() {
        return SELF_TAGS;
    }

    @Override
    public String[] getRequiredAttributes() {
        return SCOPE_TAGS;
    }

    @Override
    public String[] getOptionalAttributes() {
        return STOP_TAGS;
    }
}
