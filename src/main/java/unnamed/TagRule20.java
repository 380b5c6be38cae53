/*
 * Paragraph element P: a new block element closes it, as does an end of BODY or HTML.
 */
package unnamed;

public class TagRule20 extends TreeNode3 {
    private static final String[] ids = {"P"};
    private static final String[] enders = {"ADDRESS", "BLOCKQUOTE", "CENTER", "DD", "DIR", "DIV", "DL", "DT",
        "FIELDSET", "FORM", "H1", "H2", "H3", "H4", "H5", "H6", "HR", "ISINDEX", "LI",
        "MENU", "NOFRAMES", "OL", "P", "PARAM", "PRE", "UL"};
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
