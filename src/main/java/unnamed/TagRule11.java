/*
 * Heading elements H1 to H6: a new heading closes an open one, as does an end of BODY or HTML.
 */
package unnamed;

public class TagRule11 extends TreeNode3 {
    private static final String[] ids = {"H1", "H2", "H3", "H4", "H5", "H6"};
    private static final String[] enders = {"H1", "H2", "H3", "H4", "H5", "H6", "PARAM"};
    private static final String[] endTagEnders = {"BODY", "HTML"};

    @Override
    public String[] getClassNames() {
        return ids;
    }

    @Override
    public String[] getRequiredAttributes() {
        return enders;
    }

    @Override
    public String[] getOptionalAttributes() {
        return endTagEnders;
    }
}
