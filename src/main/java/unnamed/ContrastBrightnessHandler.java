/*
 * Element handler that keeps the raw bright and contrast attribute strings of its element and
 * leaves all other processing to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ContrastBrightnessHandler extends XmlElement3 {
    public String brightness;
    public String contrast;

    public ContrastBrightnessHandler(int classId, int initialChildPoolSize) {
        super(classId, initialChildPoolSize);
    }
    /**
     * Adds nothing of its own; every child is handled by the base class.
     */
    @Override
    public void attachChild(int classId, int fieldId, ChildElement3 chr) {
        super.attachChild(classId, fieldId, chr);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        // Attributes are read by qualified name and stored unparsed. A missing attribute leaves
        // the field's earlier value in place.
        final String brightnessString = attrs.getValue("bright");
        if(null != brightnessString) {
            setBrightness(brightnessString);
        }
        final String contrastString = attrs.getValue("contrast");
        if(null != contrastString) {
            setContrast(contrastString);
        }
        super.startElement(uri, localName, qName, attrs);
    }

    public void setBrightness(String brightnessString) {
        this.brightness = brightnessString;
    }
    public void setContrast(String contrastString) {
        this.contrast = contrastString;
    }
}
