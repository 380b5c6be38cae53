/*
 * Reads the plain "val" attribute of a start tag into a primitive long before ElementBase
 * processes the tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CountValue extends ElementBase {

    /**
     * Primitive, so an element without val reads as 0.
     */
    public long val;

    public CountValue(final int version, final int id) {
        super(version, id);
    }

    @Override
    public void attachChild(final int version, final int id, final ChildElement3 e) {
        super.attachChild(version, id, e);
    }

    public void setVal(final long val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) {
        String val = attributes.getValue("val");
        if (val != null) {
            // Long.parseLong throws NumberFormatException on text such as "1.5".
            setVal(Long.parseLong(val));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
