/*
 * XML element that records a relationship id from its start tag and holds at most one
 * ListItemHolder child. Child creation and attachment are routed through the same namespace and
 * type pair, so the child built in createChild is the one stored by attachChild. Every other pair
 * goes to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelIdElement3 extends XmlElement3 {
    public ListItemHolder child;
    public String relId;

    public RelIdElement3(int namespace, int elemTypeId) {
        super(namespace, elemTypeId);
    }

    @Override
    public void attachChild(int namespace, int elemTypeId, ChildElement3 element) {
        // Only namespace 24 with type 824 is kept as the child; a second such element replaces the
        // first.
        switch (namespace) {
            case 24:
                switch (elemTypeId) {
                    case 824:
                        // Cast holds because createChild builds a ListItemHolder for this same
                        // pair.
                        setChild((ListItemHolder) element);
                        return;
                }
        }
        super.attachChild(namespace, elemTypeId, element);
    }

    public void setChild(ListItemHolder value) {
        this.child = value;
    }

    @Override
    public ChildElement3 createChild(int namespace, int elemTypeId) {
        switch (namespace) {
            case 24:
                switch (elemTypeId) {
                    // Must stay in step with attachChild, or the cast there would fail.
                    case 824:
                        return new ListItemHolder(namespace, elemTypeId);
                }
        }
        return super.createChild(namespace, elemTypeId);
    }

    public void setId(String value) {
        this.relId = value;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
        // Looked up by namespace URI and local name, so whatever prefix the document uses for it
        // does not matter.
        String relId_str = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (relId_str != null) {
            setId(relId_str);
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }
}
