/*
 * SCRIPT element: the parser reads its body as one run of text, which becomes its child.
 */
package unnamed;

public class TagRule22 extends TreeNode3 {
    private static final String[] ids = {"SCRIPT"};

    private static final String[] endTagEnders = {"BODY", "HTML"};

    @Override
    public String[] getClassNames() {
        return ids;
    }

    @Override
    public String[] getOptionalAttributes() {
        return endTagEnders;
    }
}
