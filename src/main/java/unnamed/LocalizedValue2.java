/*
 * Element node whose data arrives only as attributes: on a SAX start event it copies "lang" and
 * "val" into fields before delegating to ElementBase. Child elements are not kept here.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LocalizedValue2 extends ElementBase {

    public String lang;
    public String val;

    public LocalizedValue2(int ns, int tokenId) {
        super(ns, tokenId);
    }

    @Override
    public void attachChild(int ns, int tokenId, ChildElement3 e) {
        super.attachChild(ns, tokenId, e);
    }

    public void setVal(String val) {
        this.val = val;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) {
        String tmp;
        tmp = attributes.getValue("lang");
        // Absent attributes leave the fields untouched, so they stay null unless a setter was
        // called earlier.
        if (tmp != null)
            setLang(tmp);
        tmp = attributes.getValue("val");
        if (tmp != null)
            setVal(tmp);
        super.startElement(uri, localName, name, attributes);
    }
}
