/*
 * An element that stores its plain val attribute as a string and then passes the start tag on to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement12 extends ElementBase {
    public String value;

    public ValueElement12(int paramInt1, int paramInt2) {
        super(paramInt1, paramInt2);
    }

    public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChildElement) {
        super.attachChild(paramInt1, paramInt2, paramChildElement);
    }

    public void setValue(String paramString) {
        this.value = paramString;
    }

    public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes) {
        String str;
        // A missing val leaves value as it was, so it stays null on a new element.
        if ((str = paramAttributes.getValue("val")) != null)
            setValue(str); 
        super.startElement(paramString1, paramString2, paramString3, paramAttributes);
    }
}
