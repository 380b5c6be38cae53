/*
 * Stores the val attribute of an element as a short before XmlElement3's own start handling;
 * without val, shortValue keeps its default 0.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShortAttr
extends XmlElement3 {
    
    public short shortValue;
    
    public ShortAttr(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }
    
    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 handler) {
        super.attachChild(namespaceId, nameId, handler);
    }
    
    public void setShortValue(short shortValue) {
        this.shortValue = shortValue;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        String s = atts.getValue("val");
        if (s != null) {
            // Short.parseShort throws NumberFormatException on text such as "40000" or "1.5", and
            // the exception leaves startElement before super.startElement runs.
            setShortValue(Short.parseShort(s));
        }
        super.startElement(uri, localName, qName, atts);
    }
}
