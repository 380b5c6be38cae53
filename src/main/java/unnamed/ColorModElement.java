/*
 * Holds the hue, luminance and saturation read from an XML start tag, and passes children to the
 * base class unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Common color modifier
 *
 */
public class ColorModElement extends ElementBase{

    public String lum;

    public String sat;

    public Integer hue;

    public ColorModElement(int group, int id) {
        super(group, id);
    }

    public void setLum(String lum) {
        this.lum = lum;
    }

    public void setSat(String sat) {
        this.sat = sat;
    }

    public void setHue(Integer hue) {
        this.hue = hue;
    }

    @Override
    public void attachChild(int group, int id, ChildElement3 element) {
        super.attachChild(group, id, element);
    }

    @Override
    public void startElement(String uri, String localName, String rawName, Attributes attributes) {
        String value;
        if ((value = attributes.getValue("hue")) != null) {
            // Hue is converted with getInteger, while lum and sat stay as raw strings. An absent
            // attribute leaves its field as it was.
            this.setHue(getInteger(value));
        }
        if ((value = attributes.getValue("lum")) != null) {
            this.setLum(value);
        }
        if ((value = attributes.getValue("sat")) != null) {
            this.setSat(value);
        }
        super.startElement(uri, localName, rawName, attributes);
    }

}
