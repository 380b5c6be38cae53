/*
 * Holds the language and value of an XML element, taken from its "lang" and "val" attributes when
 * the element starts. Child elements go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LocalizedValue extends ElementBase {
    public String language;
    public String value;

    public LocalizedValue(int namespaceURI2, int localName2) {
        super(namespaceURI2, localName2);
    }

    @Override
    public void attachChild(int namespaceURI2, int localName2, ChildElement3 child) {
        super.attachChild(namespaceURI2, localName2, child);
    }

    public void setValue(String value2) {
        this.value = value2;
    }

    public void setLang(String language2) {
        this.language = language2;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Only attributes that are present get set, so a missing one leaves the earlier value,
        // null by default, as it was.
        String tmpStr = attributes.getValue("lang");
        if (tmpStr != null) {
            setLang(tmpStr);
        }
        String tmpStr2 = attributes.getValue("val");
        if (tmpStr2 != null) {
            setValue(tmpStr2);
        }
        // The base handling runs after both fields are filled in.
        super.startElement(uri, localName, qName, attributes);
    }
}
