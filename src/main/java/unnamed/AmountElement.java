/*
 * An element that keeps its amt attribute as an unparsed string and then lets ElementBase process
 * the start tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AmountElement extends ElementBase {
    public String amount;

    public AmountElement(int paramInt1, int paramInt2) {
        super(paramInt1, paramInt2);
    }

    public void setAmount(String paramThreeDimensionElement) {
        this.amount = paramThreeDimensionElement;
    }

    public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement) {
        super.attachChild(paramInt1, paramInt2, paramChildElement);
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String str;
        // The value is stored as raw text, with no numeric check, and amount stays as it was when
        // the attribute is absent.
        if ((str = attributes.getValue("amt")) != null)
            setAmount(str); 
        super.startElement(uri, localName, qName, attributes);
    }
}
