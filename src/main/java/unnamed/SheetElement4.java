/*
 * Reads a sheet reference's relationship id and name from XML attributes into public fields before
 * the parent handles the element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetElement4 extends XmlElement3 {
    public SheetElement4(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value;
        
        // The id is looked up by namespace URI and local name, so any prefix bound to the
        // relationships namespace matches; name is looked up by its qualified name.
        value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (value != null) {
            setId(value);
        }
        
        value = attributes.getValue("name");
        if (value != null) {
            setName(value);
        }
        
        super.startElement(uri, localName, qName, attributes);
    }

    public String id;

    public String name;
}
