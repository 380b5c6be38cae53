/*
 * Element that keeps two unqualified attributes, lang and val, as raw strings and leaves all
 * children to the superclass. Attributes are read before super.startElement is called, and an
 * absent attribute leaves its field unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LanguageValue extends XmlElement3 {

    public String lang;
    public String val;

    public LanguageValue(int prefix, int base) {
        super(prefix, base);
    }

    @Override
    public void readChild(int prefix, int base, ChildElement3 item) {
        super.readChild(prefix, base, item);
    }

    public void setVal(String value) {
        this.val = value;
    }

    public void setLang(String value) {
        this.lang = value;
    }

    @Override
    public void startElement(String a, String b, String c, Attributes attrs) {
        String lang = attrs.getValue("lang");
        if (lang != null) {
            this.setLang(lang);
        }

        String val = attrs.getValue("val");
        if (val != null) {
            this.setVal(val);
        }

        super.startElement(a, b, c, attrs);
    }
}
