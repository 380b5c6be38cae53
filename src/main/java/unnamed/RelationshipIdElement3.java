/*
 * Parser element that captures the relationships-namespace "id" attribute from its start tag and
 * stores it in a public field before the base class processes the tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipIdElement3 extends ElementBase {
    public String id;

    public RelationshipIdElement3(int u, int v) {
        super(u, v);
    }

    @Override
    public void attachChild(int u, int v, ChildElement3 ee) {
        super.attachChild(u, v, ee);
    }

    public void setId(String u) {
        this.id = u;
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
        // The lookup is namespace-qualified, so an unprefixed "id" attribute is not matched.
        String val_id = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (val_id != null) {
            this.setId(val_id);
        }
        super.startElement(namespaceUri, localName, qName, attrs);
    }

}
