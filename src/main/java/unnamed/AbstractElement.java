/*
 * An element that reads the wordprocessingml-namespace id attribute, parses it with
 * parseBigInteger into the id field, and then lets ElementBase process the tag.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class AbstractElement extends ElementBase {
    public BigInteger id;

    public AbstractElement(int group, int code) {
        super(group, code);
    }

    public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement) {
        super.attachChild(paramInt1, paramInt2, paramChildElement);
    }
    
    public void setId(BigInteger paramBigInteger) {
        this.id = paramBigInteger;
    }


    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Only the namespaced id is read, and parsing to BigInteger keeps values beyond the long
        // range.
        String str = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
        if (str != null)
            setId(parseBigInteger(str)); 
        super.startElement(uri, localName, qName, attributes);
    }
}
