package unnamed;

import org.xml.sax.Attributes;

public class AnimBackgroundElement extends XmlElement3 {
    /**
     * 19.3.1.2 animBg (Animate Background) This element specifies whether
     * animates shapes in this slide are displayed or removed when a build list
     * walks down to any higher level than the background.
     */
    public Boolean animBackground;

    public String buildLevel;

    public AnimBackgroundElement(int namespace, int tagID) {
        super(namespace, tagID);
    }

    /**
     * Children are passed on unchanged; this element keeps none of its own.
     */
    @Override
    public void attachChild(int namespace, int tagID, ChildElement3 DOCUMENT) {
        super.attachChild(namespace, tagID, DOCUMENT);
    }

    public void setAnimBackground(Boolean DOCUMENT) {
        animBackground = DOCUMENT;
    }

    @Override
    public void startElement(String ns, String name, String qName,
        Attributes atts) {
        // A missing animBg or bld attribute leaves its field null.
        String s = atts.getValue("animBg");
        if (s != null) {
            setAnimBackground(BooleanParser.valueOf(s));
        }

        s = atts.getValue("bld");
        if (s != null) {
            // The build level is kept as the raw attribute text, without checking it.
            setBuildLevel(s);
        }
        // Attributes are stored before the superclass processes the start tag.
        super.startElement(ns, name, qName, atts);
    }

    public void setBuildLevel(String DOCUMENT) {
        buildLevel = DOCUMENT;
    }
}
