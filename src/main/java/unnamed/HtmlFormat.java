/*
 * Declares this tag set as handling the single format name HTML.
 */
package unnamed;

public class HtmlFormat extends HtmlTagSet {

    private static final String[] formats = {"HTML"};

    @Override
    public String[] getClassNames() {
        // The shared static array is returned itself, so callers must not modify it.
        return formats;
    }

}
