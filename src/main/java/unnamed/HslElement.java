/*
 * Holds the hue, luminance and saturation that startElement reads from an element's "hue", "lum"
 * and "sat" attributes. Only hue is converted, through getInteger; an absent attribute leaves its
 * field unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class HslElement extends XmlElement3 {
    public Integer hue;
    public String luminance;
    public String saturation;

    public HslElement(int namespaceId, int elemID) {
        super(namespaceId, elemID);
    }

    @Override
    public void attachChild(int namespaceId, int elemID, ChildElement3 el) {
        super.attachChild(namespaceId, elemID, el);
    }

    public void setHue(Integer h) {
        hue = h;
    }

    @Override
    public void startElement(String ns, String localName, String qName, Attributes attr) {
        String value;
        value = attr.getValue("hue");
        if (value != null) setHue(getInteger(value));
        value = attr.getValue("lum");
        if (value != null) setLuminance(value);
        value = attr.getValue("sat");
        if (value != null) setSaturation(value);
        // The attributes are read before the superclass handles the element.
        super.startElement(ns, localName, qName, attr);
    }

    public void setLuminance(String l) {
        luminance = l;
    }

    public void setSaturation(String s) {
        saturation = s;
    }
}
