package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class DecimalElement extends XmlElement3 {
    
    public DecimalElement(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }
    
    public BigInteger decimalValue;
    
    public void setDecimalValue(BigInteger decimalValue) {
        this.decimalValue = decimalValue;
    }

    @Override
    public void attachChild(int nsUri, int localName, ChildElement3 child) {
        super.attachChild(nsUri, localName, child);
    }
    
    @Override
    public void startElement(String arg0, String arg1, String arg2, Attributes arg3) {
        // A missing val attribute leaves decimalValue unchanged, which stays null unless already
        // set.
        String var = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if(var!=null) {
            setDecimalValue(parseBigInteger(var));
        }
        super.startElement(arg0, arg1, arg2, arg3);
    }
    
}
