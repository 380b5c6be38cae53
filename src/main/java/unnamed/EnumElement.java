/*
 * Reads the val attribute of the WordprocessingML main namespace at element start.
 * VerticalAlignment.fromValue turns it into a VerticalAlignment, which is stored before the
 * XmlElement3 base handles the event.
 */
package unnamed;

import org.xml.sax.Attributes;

public class EnumElement extends XmlElement3 {
    
    public EnumElement(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }

    /**
     * This adds nothing, so children are handled by the base class.
     */
    @Override
    public void attachChild(int nsUri, int localName, ChildElement3 child) {
        super.attachChild(nsUri, localName, child);
    }
    
    /**
     * The value of the element.
     */
    public VerticalAlignment enumValue;
    
    public void setEnumValue(VerticalAlignment enumValue) {
        this.enumValue = enumValue;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String var = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        // If val is absent, the setter is skipped and an earlier enumValue is kept.
        if(var!=null) {
            setEnumValue(VerticalAlignment.fromValue(var));
        }
        // The base runs last, so enumValue is already set when it does.
        super.startElement(uri, localName, qName, attributes);
    }
}
