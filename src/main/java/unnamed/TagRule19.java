/*
 * OPTION element of a SELECT: the next option or form control closes it, as does the end of its
 * SELECT or FORM.
 */
package unnamed;

public class TagRule19 extends TreeNode3 {
    private static final String[] ids = {"OPTION"};
    private static final String[] enders = {"INPUT", "TEXTAREA", "SELECT", "OPTION"};
    private static final String[] endTagEnders = {"SELECT", "FORM", "BODY", "HTML"};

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
