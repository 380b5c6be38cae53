/*
 * An element that stores its val attribute as a primitive long.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LongValueElement3 extends ElementBase {
    /**
     * Stays 0 when no val attribute is present.
     */
    public long longValue;

    public LongValueElement3(int uri, int localname) {
        super(uri, localname);
    }

    @Override
    public void attachChild(int uri, int localname, ChildElement3 child) {

        super.attachChild(uri, localname, child);
    }

    public void setLongValue(long val) {
        longValue = val;
    }

    @Override
    public void startElement(String uri, String localName,
            String qname, Attributes atts) {
        String longValue = atts.getValue("val");
        if (longValue != null) {
            // Long.parseLong throws NumberFormatException for text such as "1.5" or a number
            // outside the long range, and then super.startElement is not reached.
            setLongValue(Long.parseLong(longValue));
        }
        super.startElement(uri, localName, qname, atts);
    }

}
