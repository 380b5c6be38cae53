package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class BigIntegerValueNode extends XmlElement3 {

    public BigInteger numericValue;

    public BigIntegerValueNode(int parentCode, int ordinal) {
        super(parentCode, ordinal);
    }

    public void setNumericValue(BigInteger value) {
        this.numericValue = value;
    }

    @Override
    public void attachChild(int namespace, int ordinal, ChildElement3 obj) {
        super.attachChild(namespace, ordinal, obj);
    }

    @Override
    public void startElement(String uri, String localName, String name,
            Attributes attr) {
        // The value is read from the namespaced val attribute; if it is missing, the stored number
        // is left unchanged.
        String val = attr.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if(val != null) {
        
            setNumericValue(parseBigInteger(val));
        }
        super.startElement(uri, localName, name, attr);
    }
}
