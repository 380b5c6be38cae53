/*
 * XML element that reads its optional val attribute into a ValueType when the element starts,
 * keeping the previous value if the attribute is absent, then passes the event to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueRecordContext
        extends XmlElement3
{

    public ValueType value;

    public ValueRecordContext(int namespaceId, int localId) {
        super(namespaceId, localId);
    }

    public void setValue(ValueType value) {
        this.value = value;
    }

    /**
     * Adds no handling of its own, so every child goes to the base class.
     */
    public void attachChild(int namespaceId, int localId, ChildElement3 childElement) {
        super.attachChild(namespaceId, localId, childElement);
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) {
        String valStr = attrs.getValue("val");
        if (valStr != null) {
            setValue(ValueType.fromValue(valStr));
        }
        super.startElement(namespaceURI, localName, qName, attrs);
    }

}
