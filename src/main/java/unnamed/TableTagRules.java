/*
 * Returns three fixed tag-name arrays through the TreeNode3 hooks: cell tags as class names, row
 * stop tags as required attributes, and table stop tags as optional attributes.
 */
package unnamed;

public class TableTagRules extends TreeNode3 {

    private final static String[] CELL_TAGS = {"TH"};
    private final static String[] ROW_STOP_TAGS = {"TH", "TR", "TBODY", "TFOOT", "THEAD"};
    private final static String[] TABLE_STOP_TAGS = {"TR", "TBODY", "TFOOT", "THEAD", "TABLE"};

    @Override
    public String[] getClassNames() {
        return CELL_TAGS;
    }

    @Override
    public String[] getRequiredAttributes() {
        return ROW_STOP_TAGS;
    }

    @Override
    public String[] getOptionalAttributes() {
        return TABLE_STOP_TAGS;
    }
}
