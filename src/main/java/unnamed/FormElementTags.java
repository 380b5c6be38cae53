/*
 * Hands TreeNode3 three fixed tag-name lists through its overridden getters. Each call returns the
 * same shared array, so a caller that changes an element changes it for every later caller.
 */
package unnamed;

public class FormElementTags extends TreeNode3 {
    private static final String[] SELECT_TAGS = {"SELECT"};
    private static final String[] INPUT_TAGS = {"INPUT", "TEXTAREA", "SELECT"};
    private static final String[] CONTAINER_TAGS = {"FORM", "BODY", "HTML"};

    @Override
    public String[] getClassNames() {
        return SELECT_TAGS;
    }

    @Override
    public String[] getRequiredAttributes() {
        return INPUT_TAGS;
    }

    @Override
    public String[] getOptionalAttributes() {
        return CONTAINER_TAGS;
    }
}
