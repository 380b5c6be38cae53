/*
 * Tag set for TR: the required list holds the row-group tags, and the optional list adds TABLE to
 * them. Each getter returns a shared static array, so callers must not modify it.
 */
package unnamed;

public class TableRowTagSet extends TreeNode3 {


    private static final String[] rowTags = { "TR" };
    private static final String[] rowGroupTags = { "TBODY", "TFOOT", "THEAD" };
    private static final String[] tableTags = { "TBODY", "TFOOT", "THEAD", "TABLE" };

    @Override
    public String[] getClassNames() {
        return rowTags;
    }

    @Override
    public String[] getRequiredAttributes() {
        return rowGroupTags;
    }

    @Override
    public String[] getOptionalAttributes() {
        return tableTags;
    }
}
