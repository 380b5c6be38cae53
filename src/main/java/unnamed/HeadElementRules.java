/*
 * Gives a HEAD rule fixed name lists and a toString prefixed with "HEAD: ".
 */
package unnamed;

public class HeadElementRules extends TreeNode3 {
    private static final String[] headOnly = {"HEAD"};
    private static final String[] headAndBody = {"HEAD", "BODY"};
    private static final String[] htmlOnly = {"HTML"};

    /**
     * Returns the shared static array, so a caller writing into it changes the result for every
     * instance; the other getters work the same way.
     */
    public String[] getClassNames() {
        return headOnly;
    }

    public String toString() {
        return "HEAD: " + super.toString();
    }

    public String[] getRequiredAttributes() {
        return headAndBody;
    }

    public String[] getOptionalAttributes() {
        return htmlOnly;
    }
}
