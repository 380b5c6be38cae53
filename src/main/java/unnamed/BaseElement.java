/*
 * Handles a BASE tag by passing its trimmed HREF attribute to the parser location as the base
 * href.
 */
package unnamed;

public class BaseElement extends HtmlTag {

    private final static String names[] = new String[] {"BASE"};

    @Override
    public String[] getClassNames() { return names; }

    public String getHref() {
        String retval = this.getAttribute("HREF");
        // A missing or empty HREF yields an empty string rather than null.
        if(null != retval && retval.length() > 0) {
            retval = retval.trim();
        } else {
            retval = "";
        }

        return retval;
    }

    @Override
    public void reset() {
        ParserLocation type = this.getType();
        if(null != type) {
            type.setBaseHref(this.getHref());
        }

    }

}
