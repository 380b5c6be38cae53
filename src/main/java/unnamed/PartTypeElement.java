/*
 * Element that records two plain string attributes, ContentType and PartName, read without a
 * namespace when the element starts; children go unchanged to the parent's attach logic.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PartTypeElement extends XmlElement3 {
    public String partName;
    public String contentType;

    public PartTypeElement(int nsuri, int localName) {
        super(nsuri, localName);
    }
    
    @Override
    public void attachChild(int nsuri, int localName, ChildElement3 obj) {
        super.attachChild(nsuri, localName, obj);
    }
    
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
        String value;

        // Each attribute is copied exactly as given; when one is absent, its field keeps its
        // earlier value, which is null for a new element.
        value = attrs.getValue("ContentType");
        if(value != null) {
            setContentType(value);
        }

        value = attrs.getValue("PartName");
        if(value != null) {
            setPartName(value);
        }
        
        super.startElement(namespaceUri, localName, qName, attrs);
    }
    
}
