/*
 * Reads the val attribute of the WordprocessingML main namespace when the element starts and keeps
 * it as a BigInteger from parseBigInteger. The value is stored before the XmlElement3 base handles
 * the start event.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class DecimalElement extends XmlElement3 {
    
    public DecimalElement(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }
    
    /**
     * This stays null until a start event carries a val attribute.
     */
    public BigInteger decimalValue;
    
    public void setDecimalValue(BigInteger decimalValue) {
        this.decimalValue = decimalValue;
    }

    @Override
    public void attachChild(int nsUri, int localName, ChildElement3 child) {
        super.attachChild(nsUri, localName, child);
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String var = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        // If val is absent, the setter is skipped and any earlier value stays.
        if(var!=null) {
            setDecimalValue(parseBigInteger(var));
        }
        super.startElement(uri, localName, qName, attributes);
    }
    
}
