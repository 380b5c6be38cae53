/*
 * Reads the val attribute into a ChartStyle through ChartStyle.fromValue before the base class
 * processes the element; when val is missing, value stays null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement31 extends ElementBase {
    public ChartStyle value;

    public ValueElement31(int namespaceId, int rootElementId) {
        super(namespaceId, rootElementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementType, ChildElement3 child) {
        super.attachChild(namespaceId, elementType, child);
    }

    public void setValue(ChartStyle value) {
        this.value = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String attr = attributes.getValue("val");

        if (attr != null) {
            this.setValue(ChartStyle.fromValue(attr));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
