/*
 * Stores an element's id attribute before handing the start event to the base class; children are
 * passed straight through.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IdentifiedElement extends XmlElement3 
{

    public String id;

    public IdentifiedElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int childNs, int childName, ChildElement3 childObject) {
        super.attachChild(childNs, childName, childObject);
    }

    public void setId(final String v) {
        this.id = v;
    }

    @Override
    public void startElement(String uri, String name, String qName, Attributes atts) {
        String v = atts.getValue("id");
        // When the attribute is absent the id is left unchanged rather than cleared.
        if(v != null) {
            setId(v);
        }

        super.startElement(uri, name, qName, atts);
    }

}
