/*
 * Supplies fixed HTML tag lists through the TreeNode3 accessors: TR as class names, TBODY, TFOOT
 * and THEAD as required, and those three plus TABLE as optional. Each call returns the same static
 * array, so a caller that edits one changes it for every later call.
 */
package unnamed;

public class TableTagRules2
        extends TreeNode3 {
    private static final String[] sectionAndTableTags;
    private static final String[] sectionTags;
    private static final String[] rowTags;

    static {
        rowTags = new String[]{"TR"};
        sectionTags = new String[]{"TBODY", "TFOOT", "THEAD"};
        sectionAndTableTags = new String[]{"TBODY", "TFOOT", "THEAD", "TABLE"};
    }

    @Override
    public String[] getClassNames() {
        return rowTags;
    }

    @Override
    public String[] getRequiredAttributes() {
        return sectionTags;
    }

    @Override
    public String[] getOptionalAttributes() {
        return sectionAndTableTags;
    }
}
