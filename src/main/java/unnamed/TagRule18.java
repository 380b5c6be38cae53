/*
 * OBJECT element: its parameters and fallback content are its children; an end of BODY or HTML
 * closes it.
 */
package unnamed;

public class TagRule18 extends TreeNode3 {
    private static final String[] ids = {"OBJECT"};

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
