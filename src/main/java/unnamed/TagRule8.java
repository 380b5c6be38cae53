/*
 * FORM element: its controls are its children; an end of BODY or HTML closes it.
 */
package unnamed;

public class TagRule8 extends TreeNode3 {
    private static final String[] ids = {"FORM"};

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
