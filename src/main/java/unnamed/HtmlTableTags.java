/*
 * Answers the TreeNode3 queries with fixed lists of tag names: a single TD for the class names,
 * and five-tag lists for both the required and the optional attributes.
 */
package unnamed;

/**
 * TD tag
 */
public class HtmlTableTags extends TreeNode3 {

    /**
     * These arrays are returned directly, so a write into a returned array changes it for every
     * caller.
     */
    private static final String[] CELL_TAG = {"TD"};
    private static final String[] ROW_SCOPE_TAGS = {"TD", "TR", "TBODY", "TFOOT", "THEAD"};
    private static final String[] TABLE_SCOPE_TAGS = {"TR", "TBODY", "TFOOT", "THEAD", "TABLE"};

    @Override
    public String[] getClassNames() {
        return CELL_TAG;
    }

    @Override
    public String[] getRequiredAttributes() {
        return ROW_SCOPE_TAGS;
    }

    @Override
    public String[] getOptionalAttributes() {
        return TABLE_SCOPE_TAGS;
    }

}
