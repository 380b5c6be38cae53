/*
 * Link element A: another link or a new block closes an open one, as does the end of its block.
 */
package unnamed;

public class TagRule16 extends TreeNode3 {
    private static final String[] ids = {"A"};
    private static final String[] enders = {"A", "P", "DIV", "TD", "TR", "FORM", "LI"};
    private static final String[] endTagEnders = {"P", "DIV", "TD", "TR", "FORM", "LI", "BODY", "HTML"};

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
