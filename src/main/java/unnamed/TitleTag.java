/*
 * Describes a title tag for TreeNode3: it opens on TITLE, closes on TITLE or BODY, and sits
 * inside HEAD or HTML.
 */
package unnamed;

/**
 * The TITLE element of an HTML document.
 */
public class TitleTag extends TreeNode3 {

    private final static String [] TITLE_TAGS = {
        "TITLE"
    };

    private final static String [] HEAD_HTML_TAGS = {
        "HEAD",
        "HTML"
    };

    private final static String [] TITLE_BODY_TAGS = {
        "TITLE",
        "BODY"
    };

    @Override
    public String[] getClassNames() {
        // The static arrays are returned without copying, so callers must not change them.
        return TITLE_TAGS;
    }

    @Override
    public String[] getRequiredAttributes() {
        return TITLE_BODY_TAGS;
    }

    @Override
    public String[] getOptionalAttributes() {
        return HEAD_HTML_TAGS;
    }

    public String getTitle() {
        // The title is whatever text the base class collected.
        return getText();
    }

    @Override
    public String toString() {
        return "TITLE: " + getTitle();
    }

}
