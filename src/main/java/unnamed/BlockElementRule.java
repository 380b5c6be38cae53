/*
 * Reports DIV as the only class name and BODY and HTML as optional attributes, each from a shared
 * constant array.
 */
package unnamed;

public class BlockElementRule extends TreeNode3 {
    @Override
    public String[] getClassNames() {
        return divTags;
    }

    @Override
    public String[] getOptionalAttributes() {
        return rootTags;
    }

    private static final String[] divTags = {"DIV"};
    private static final String[] rootTags = {"BODY", "HTML"};

}
