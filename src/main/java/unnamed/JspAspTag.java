/*
 * Describes a JSP or ASP tag opened by one of the delimiters %, %= or %@, and prints its inner
 * label together with its start and end positions.
 */
package unnamed;

public class JspAspTag extends HtmlTag {

    private static final String[] tagDelimiters = new String[]{"%", "%=", "%@"};

    @Override
    public String[] getClassNames() {
        return tagDelimiters;
    }

    @Override
    public String toString() {
        String temp = this.getLabel();
        // Drops the first character and the last two. A label of <%=a%> yields %=a.
        String tag = temp.substring(1, temp.length() - 2);
        return "JSP/ASP Tag : " + tag + "; begins at : " + this.getStartPosition() + "; ends at : " + this.getEndPosition();
    }
}
