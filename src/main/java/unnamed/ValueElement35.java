/*
 * How many tick labels or tick marks a chart axis skips (c:tickLblSkip, c:tickMarkSkip, element ids
 * 1931 and 1932 of http://schemas.openxmlformats.org/drawingml/2006/chart): its val attribute.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement35 extends XmlElement3 {
    public int value;

    public ValueElement35(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String val = attributes.getValue("val");
        if (val != null) {
            value = Integer.parseInt(val);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
