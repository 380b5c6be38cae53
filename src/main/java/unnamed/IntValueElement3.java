/*
 * Parses the namespaced val attribute of a SAX start tag into an Integer, then continues with the
 * base handling. Children are left to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntValueElement3 extends ElementBase {
    public Integer intValue;
    /** The unqualified val attribute, as a chart's gap width (c:gapWidth) reads it: 150 when absent. */
    public int gapWidth = 150;

    public IntValueElement3(int namespaceUriId, int namespaceLocalId) {
        super(namespaceUriId, namespaceLocalId);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 childElement3) {
        super.attachChild(ns, id, childElement3);
    }

    public void setIntValue(Integer intValue) {
        this.intValue = intValue;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // The lookup is qualified by namespace, so a val attribute outside that namespace URI is
        // not found. When it is absent, intValue keeps its earlier value.
        String rawValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (rawValue != null) {
            setIntValue(getInteger(rawValue));
        }
        String gapWidth = attributes.getValue("val");
        if (namespaceId == 1 && gapWidth != null) {
            this.gapWidth = Integer.parseInt(gapWidth);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
