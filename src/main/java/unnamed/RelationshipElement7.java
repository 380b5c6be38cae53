/*
 * Reads the relationship id attribute from the officeDocument relationships namespace on the start
 * tag, then calls the base start handler.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationshipElement7 extends XmlElement3 {

    
    public String id;
    

    public RelationshipElement7(int idx, int length) {
    
        super(idx, length);
    
    }

    @Override
    public void attachChild(int idx, int length, ChildElement3 child) {
        super.attachChild(idx, length, child);
    }

    public void setId(String value) {
        this.id = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
    
        String value;
    
        // An id without that namespace, or in a different one, does not match and leaves the id
        // field null.
        value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships","id");
        if (value != null) {
            setId(value);
        }
    
        super.startElement(uri, localName, qName, attributes);
    
    }

}
