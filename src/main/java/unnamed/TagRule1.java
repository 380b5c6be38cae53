/*
 * APPLET element: its parameters and fallback content are its children; an end of BODY or HTML
 * closes it.
 */
package unnamed;

public class TagRule1 extends TreeNode3 {
    private static final String[] ids = {"APPLET"};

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
