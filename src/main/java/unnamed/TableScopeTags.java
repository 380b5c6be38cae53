/*
 * Supplies ListTagSet with three fixed upper-case lists. TH is the handled tag. getEnders returns
 * TH plus the row and section tags. getEndTagEnders returns the row and section tags plus TABLE.
 */
package unnamed;

public class TableScopeTags extends TreeNode3 {
    private static final String[] CELL_BOUNDARY_TAGS = new String[]{"TH", "TR", "TBODY", "TFOOT", "THEAD"};
    private static final String[] CELL_TAGS = new String[]{"TH"};
    private static final String[] ROW_BOUNDARY_TAGS = new String[]{"TR", "TBODY", "TFOOT", "THEAD", "TABLE"};

    @Override
    public String[] getClassNames() {
        return CELL_TAGS;
    }

    @Override
    public String[] getRequiredAttributes() {
        return CELL_BOUNDARY_TAGS;
    }

    @Override
    public String[] getOptionalAttributes() {
        return ROW_BOUNDARY_TAGS;
    }
}
