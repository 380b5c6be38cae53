/*
 * Stores the plain "val" attribute of a start tag as a boxed Integer, converted by ElementBase's
 * getInteger. Children are handled by ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IndexValue extends ElementBase {

    /**
     * Boxed, so null means the tag had no val attribute.
     */
    public Integer val;

    public IndexValue(final int version, final int id) {
        super(version, id);
    }

    @Override
    public void attachChild(final int version, final int id, final ChildElement3 e) {
        super.attachChild(version, id, e);
    }

    public void setVal(final Integer val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attrs) {
        String tmp = attrs.getValue("val");
        if (tmp != null) {
            // Conversion uses the inherited getInteger rather than Integer.parseInt.
            setVal(getInteger(tmp));
        }
        super.startElement(uri, localName, qName, attrs);
    }
}
