/*
 * One parameter of a diagram layout algorithm (element id 1389 of the DrawingML diagram
 * namespace): its type and val attributes.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DiagramParam extends XmlElement3 {
    public LayoutAttribute type;
    public String value;

    public DiagramParam(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String t = attributes.getValue("type");
        if (t != null) {
            type = LayoutAttribute.fromValue(t);
        }
        value = attributes.getValue("val");
        super.startElement(uri, localName, qName, attributes);
    }
}
