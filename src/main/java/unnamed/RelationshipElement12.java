/*
 * Records the relationship id attribute of an element and leaves all children to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipElement12
        extends XmlElement3 {
    /**
     * Relationship id taken from the r:id attribute. It stays null when that attribute is absent.
     */
    public String id;

    public RelationshipElement12(final int namespace, final int id) {
        super(namespace, id);
    }

    @Override
    public void attachChild(final int child_namespace, final int child_id, final ChildElement3 element) {
        // Only delegates, so no child is stored by this class.
        super.attachChild(child_namespace, child_id, element);
    }

    public void setId(final String id) {
        this.id = id;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes atts) {
        // Matched by the relationships namespace URI and the local name id together, so a plain id
        // attribute with no namespace is not picked up here.
        final String attr_id = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (attr_id != null) {
            this.setId(attr_id);
        }
        super.startElement(uri, localName, qName, atts);
    }
}
