/*
 * Records the name attribute, looked up in the WordprocessingML main namespace rather than as an
 * unqualified name. XmlElement3 then handles the rest of the element start and all children.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedElement3 extends XmlElement3 {
    public String name;

    public NamedElement3(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        super.attachChild(namespaceId, nameId, child);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
        // A missing attribute leaves any earlier name in place.
        if (value != null) {
            setName(value);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
