/*
 * XML element node that stores the lang and val attributes of its start tag as strings.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LanguageProperty extends XmlElement3 {

    public LanguageProperty(int nsId, int id) {
        super(nsId, id);
    }

    public String val;
    public String lang;

    public void setVal(String s) {
        val = s;
    }

    public void setLang(String s) {
        lang = s;
    }

    /**
     * Adds no routing of its own; every child goes to XmlElement3.
     */
    @Override
    public void attachChild(int i, int j, ChildElement3 xmlmappable) {
        super.attachChild(i, j, xmlmappable);
    }

    /**
     * Both attributes are read without a namespace, and each overwrites its field only when
     * present, so an absent attribute keeps any earlier value.
     */
    @Override
    public void startElement(String s, String s1, String s2, Attributes attrs) {
        String s5 = attrs.getValue("lang");
        if (s5 != null) {
            setLang(s5);
        }
        s5 = attrs.getValue("val");
        if (s5 != null) {
            setVal(s5);
        }
        super.startElement(s, s1, s2, attrs);
    }
}
