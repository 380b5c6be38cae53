/*
 * Keeps the raw text of an element's WordprocessingML val attribute.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StringValueElement4 extends ElementBase
{
    public String stringValue;
    
    public StringValueElement4(final int n, final int n2) {
        super(n, n2);
    }
    
    @Override
    public void attachChild(final int n, final int n2, final ChildElement3 childElement3) {
        super.attachChild(n, n2, childElement3);
    }
    
    public void setStringValue(final String stringValue) {
        this.stringValue = stringValue;
    }
    
    /**
     * The value is looked up by namespace and local name and stored unparsed. A missing attribute
     * leaves stringValue as it was, and the base startElement always runs afterwards.
     */
    @Override
    public void startElement(final String s, final String s2, final String s3, final Attributes attributes) {
        final String value;
        if ((value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val")) != null) {
            this.setStringValue(value);
        }
        super.startElement(s, s2, s3, attributes);
    }
}
