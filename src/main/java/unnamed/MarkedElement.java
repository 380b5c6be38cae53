/*
 * Reads the optional val attribute as a Byte into mark before XmlElement3's own start handling;
 * without the attribute, mark stays null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MarkedElement
extends XmlElement3 {
    
    public Byte mark;
    
    public MarkedElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }
    
    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 handler) {
        super.attachChild(namespaceId, nameId, handler);
    }
    
    public void setMark(Byte mark) {
        this.mark = mark;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        // The lookup uses the qualified name, so a prefixed attribute such as w:val does not match
        // "val".
        String s = atts.getValue("val");
        if (s != null) {
            setMark(parseByte(s));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
