/*
 * XML element that copies its unqualified culture and format attributes into public string fields,
 * each left null when the attribute is absent, before XmlElement3 processes the start event.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LocaleFormatNode extends XmlElement3 {
    public String format;
    public String culture;

    public LocaleFormatNode(int i, int i1) {
        super(i, i1);
    }

    
    public void setCulture(String s) {
        culture = s;
    }

    /**
     * Adds no child handling of its own, so every child goes to XmlElement3.
     */
    @Override
    public void attachChild(int i, int i1, ChildElement3 child) {
        super.attachChild(i, i1, child);
    }

    
    public void setFormat(String s) {
        format = s;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        String s3 = attributes.getValue("culture");
        if (s3 != null)
            setCulture(s3);
        String s4 = attributes.getValue("format");
        if (s4 != null)
            setFormat(s4);
        super.startElement(s, s1, s2, attributes);
    }

}
