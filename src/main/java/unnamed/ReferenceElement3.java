/*
 * Keeps an element's ref attribute as a raw string and hands all child elements to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ReferenceElement3 extends ElementBase {
    public String ref;

    public ReferenceElement3(int i, int i2) {
        super(i, i2);
    }

    public void setRef(String str) {
        this.ref = str;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 referenceElement3) {
        super.attachChild(i, i2, referenceElement3);
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        // An absent ref leaves the field null; when present, it is set before the base class
        // processes the attributes.
        String value = attributes.getValue("ref");
        if (value != null) {
            setRef(value);
        }
        super.startElement(str, str2, str3, attributes);
    }
}
