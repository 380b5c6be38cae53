/*
 * Tag element that handles only "!DOCTYPE"; toString shows the inner part of the label together
 * with its start and end positions.
 */
package unnamed;

public class DoctypeTag extends HtmlTag {

    /**
     * The names of the tags this tag handles.
     */
    private static final String[] tagNames = new String[]{"!DOCTYPE"};

    @Override
    public String toString() {
        final String label = getLabel();
        // The label loses its first character and its last two. A label shorter than 3 characters
        // throws StringIndexOutOfBoundsException, and a 3-character label gives an empty string.
        return ("Doctype Tag : " + label.substring(1, label.length() - 2) + "; begins at : " + getStartPosition() + "; ends at : " + getEndPosition());
    }

    @Override
    public String[] getClassNames() {
        return (tagNames);
    }
}
