/*
 * Supplies two fixed tag name sets through ListTagSet's getters: list tags UL and OL, and root
 * tags BODY and HTML.
 */
package unnamed;

public class TagGroups
extends TreeNode3 {
    private static final String[] listTags;
    private static final String[] rootTags;

    /**
     * Both getters return the same array instances, built once in the static block.
     */
    @Override
    public String[] getClassNames() {
        return listTags;
    }

    @Override
    public String[] getOptionalAttributes() {
        return rootTags;
    }

    static {
        String[] stringArray = new String[2];
        stringArray[0] = "UL";
        stringArray[1] = "OL";
        listTags = stringArray;
        stringArray = new String[2];
        stringArray[0] = "BODY";
        stringArray[1] = "HTML";
        rootTags = stringArray;
    }
}
