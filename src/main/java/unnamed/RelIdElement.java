/*
 * Stores the relationship id attribute of an XML element. It is read on the SAX start callback
 * before the base class handles the element, and children are passed straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelIdElement extends XmlElement3 {

    public String id;

    public RelIdElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void applyChildForTag(int namespaceId, int nameId, ChildElement3 child) {
        super.applyChildForTag(namespaceId, nameId, child);
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Looked up in the officeDocument relationships namespace, so an unqualified id attribute
        // is ignored.
        String id = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        // When the attribute is absent, id keeps its previous value, which is null for a new
        // element.
        if(id != null) {
            this.setId(id);
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
