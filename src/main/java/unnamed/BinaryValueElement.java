/*
 * Holds the bytes parsed from an element's WordprocessingML val attribute.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BinaryValueElement extends ElementBase
{
    public byte[] binaryValue;
    
    public BinaryValueElement(final int n, final int n2) {
        super(n, n2);
    }
    
    public void setBinaryValue(final byte[] binaryValue) {
        this.binaryValue = binaryValue;
    }
    
    @Override
    public void attachChild(final int n, final int n2, final ChildElement3 childElement3) {
        super.attachChild(n, n2, childElement3);
    }
    
    /**
     * The attribute is looked up by namespace and local name. When it is absent binaryValue keeps
     * its old value; otherwise it takes whatever parseHexOrNull returns, before the base
     * startElement runs.
     */
    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        final String value;
        if ((value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val")) != null) {
            this.setBinaryValue(parseHexOrNull(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
