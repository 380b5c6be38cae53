/*
 * Records the "lang" and "val" attributes of a start tag into public fields, leaving either null
 * when absent, then hands the tag to the superclass. Children pass straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LanguageTag2 extends XmlElement3 {
    public String lang;
    public String value;

    public LanguageTag2(int namespaceIndex, int elementIndex) {
        super(namespaceIndex, elementIndex);
    }

    @Override
    public void processElement(int namespaceIndex, int elementIndex, ChildElement3 child) {
        super.processElement(namespaceIndex, elementIndex, child);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // The lookup is by qualified name, so a prefixed attribute such as "w:val" does not match.
        String attribute = attributes.getValue("lang");
        if (attribute != null) {
            this.setLang(attribute);
        }

        attribute = attributes.getValue("val");
        if (attribute != null) {
            this.setValue(attribute);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
