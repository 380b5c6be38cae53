/*
 * A slide placeholder reference (presentationml element id 1409): the placeholder's type, such as
 * "title" or "body", its index and its orientation, each null when its attribute is absent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FallbackElement85 extends XmlElement3 {
    public String type;
    public Long index;
    public String orient;

    public FallbackElement85(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("type");
        if (value != null) {
            type = value;
        }
        value = attributes.getValue("idx");
        if (value != null) {
            index = Long.valueOf(value.trim());
        }
        value = attributes.getValue("orient");
        if (value != null) {
            orient = value;
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
