/*
 * XML element that takes a Short from its val attribute when the element starts, then passes the
 * start event on to the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShortValElement extends XmlElement3 {
    public Short shortValue;

    public ShortValElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 childElement) {
        super.attachChild(namespaceId, elementId, childElement);
    }

    public void setShortValue(Short shortValue) {
        this.shortValue = shortValue;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("val");
        // Without a val attribute, the value held before is kept.
        if(value != null) {
            this.setShortValue(parseShortObject(value));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
