/*
 * META element: a single tag with no content.
 */
package unnamed;

public class TagRule17 extends HtmlTag {
    private static final String[] ids = {"META"};

    @Override
    public String[] getClassNames() {
        return ids;
    }
}
