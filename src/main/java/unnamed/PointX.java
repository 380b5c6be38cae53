/*
 * Reads the optional integer x attribute of a SAX start tag into a field before passing the
 * element to the XmlElement3 base.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PointX extends XmlElement3 {
    public PointX(int uri, int localName) {
        super(uri, localName);
    }

    @Override
    public void attachChild(int uri, int localName, ChildElement3 qName) {
        super.attachChild(uri, localName, qName);
    }

    public int x;

    @Override
    public void startElement(String namespaceURI, String localName,
            String qName, Attributes attributes) {
        String x = attributes.getValue("x");
        // Without an x attribute the field keeps its current value; a non-integer value throws
        // NumberFormatException before the base call.
        if (x != null) {
            setX(Integer.parseInt(x));
        }
        super.startElement(namespaceURI, localName, qName, attributes);
    }

    public void setX(int x) {
        this.x = x;
    }
}
