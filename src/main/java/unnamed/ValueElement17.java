/*
 * Reads the "val" attribute in the WordprocessingML main namespace into a VerticalAlignment
 * through VerticalAlignment.fromValue, then defers to the base handler.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement17 extends ElementBase {

    public VerticalAlignment valueType;

    public ValueElement17(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setValueType(VerticalAlignment valueType) {
        this.valueType = valueType;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // The lookup is namespace-qualified, so an unprefixed val attribute returns null here and
        // leaves valueType unchanged.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (value != null) {
            this.setValueType(VerticalAlignment.fromValue(value));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
