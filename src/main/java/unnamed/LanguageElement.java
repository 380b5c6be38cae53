/*
 * SAX element that captures the lang and val attributes from its start tag, both qualified by the
 * WordprocessingML main namespace; it adds no child handling of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LanguageElement extends ElementBase {

    public String lang;
    public String val;

    public LanguageElement(int nsIndex, int elementIndex) {
        super(nsIndex, elementIndex);
    }

    @Override
    public void attachChild(int nsIndex, int elementIndex, ChildElement3 element) {
        // Every child is passed unchanged to ElementBase.
        super.attachChild(nsIndex, elementIndex, element);
    }

    public void setVal(String val) {
        this.val = val;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // An unprefixed attribute has no namespace, so it is not found by this lookup and lang
        // stays null.
        String langValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lang");
        if (langValue != null) {
            setLang(langValue);
        }
        String valValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (valValue != null) {
            setVal(valValue);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
