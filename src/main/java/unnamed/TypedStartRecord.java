/*
 * An auto-numbered bullet (drawingml element id 387): the numbering scheme from the type attribute,
 * such as "arabicPeriod", and the optional first number from startAt.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TypedStartRecord extends XmlElement3 {
    public String type;
    public Integer startAt;

    public TypedStartRecord(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("type");
        if (value != null) {
            type = value;
        }
        value = attributes.getValue("startAt");
        if (value != null) {
            startAt = getInteger(value);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
