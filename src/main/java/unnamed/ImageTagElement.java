/*
 * HTML tag element whose only class name is IMG; text starts null and nothing here sets it.
 */
package unnamed;

public class ImageTagElement extends HtmlTag {

    private static final String[] tagNames = new String[] { "IMG" };
    protected String text = null;


    @Override
    public String[] getClassNames() {
        return tagNames;
    }
}
