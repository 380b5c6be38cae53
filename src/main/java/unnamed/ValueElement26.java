/*
 * The position of a chart's legend (c:legendPos, element id 1108 of
 * http://schemas.openxmlformats.org/drawingml/2006/chart): its val attribute, right when absent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement26 extends XmlElement3 {
    public Placement2 placement = Placement2.R;

    public ValueElement26(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String val = attributes.getValue("val");
        if (val != null) {
            placement = Placement2.fromValue(val);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
