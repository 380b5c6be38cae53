/*
 * Reads an element's xml:lang attribute and the text of one child element into two fields.
 * createChild makes a plain XmlElement3 for namespace 21, key 2023, and attachChild copies that
 * child's text into value instead of keeping the child.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LangString extends XmlElement3 {
    public String lang;
    public String value;

    public LangString(int namespaceId, int localKey) {
        super(namespaceId, localKey);
    }

    @Override
    public void attachChild(int namespaceId, int localKey, ChildElement3 child) {
        // A repeated value child overwrites the earlier text; every other child goes to the
        // superclass.
        if (namespaceId == 21) {
            switch (localKey) {
                case 2023:
                    this.setValue(((XmlElement3) child).getText());
                    return;
            }
        }

        super.attachChild(namespaceId, localKey, child);
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int localKey) {
        if (namespaceId == 21) {
            switch (localKey) {
                case 2023:
                    return new XmlElement3(namespaceId, localKey);
            }
        }

        return super.createChild(namespaceId, localKey);
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // The lookup uses the XML namespace URI with local name lang, which is how xml:lang is
        // reported.
        String lang = attributes.getValue("http://www.w3.org/XML/1998/namespace", "lang");
        if (lang != null) {
            this.setLang(lang);
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
