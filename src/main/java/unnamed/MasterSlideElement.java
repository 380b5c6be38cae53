package unnamed;

import org.xml.sax.Attributes;

public class MasterSlideElement extends XmlElement3 {

    /**
     * 19.3.1.48 showMasterPhAnim (Specifies the visibility of the placeholders
     * on the master. In this context, the term does present to the viewer. What
     * specifically is shown is based on the type of placeholder (i.e.
     * date/time, slide number, footer, etc.). However it really only applies to
     * placeholders of those 3 types.) This element specifies whether
     * non-authored placeholders are shown on the master presentation in slide
     * mode.
     */
    public Boolean showMasterAnimation;

    /**
     * 19.3.1.49 showMasterSp (Show Master Slide Shape Objects) This element
     * specifies whether non-placeholder shapes in the master slide are shown on
     * the slide layouts where they are not overridden on the slide.
     */
    public Boolean showMasterShapes;

    /**
     * 19.3.1.52 timing (Slide Timing and Animation Information) This element
     * specifies the timing and animation information which is contained within
     * a single slide.
     */
    public ModElement timing;

    /**
     * 19.3.1.60 transition (Slide Transition) This element identifies which
     * transition effect shall be displayed between the current slide in the
     * slide show and the next slide.
     */
    public TwoChildElement transition;

    /**
     * 19.3.1.1 bg (Slide Background) This element specifies the background
     * properties for this slide. This formatting is rendered beneath all other
     * items on the slide and over any placeholder, etc. inherited formatting
     * from the slide layout or the slide master.
     */
    public WorksheetElement2 background;

    public MasterSlideElement(int tagID, int name) {
        super(tagID, name);
    }

    @Override
    public void attachChild(int namespace, int tagID, ChildElement3 DOCUMENT) {
        // Transition, background and timing children in this namespace are stored in fields; all
        // other children go to the superclass.
        if (namespace == 24) {
            switch (tagID) {
            // A second child with the same tag replaces the earlier one rather than being kept.
            case 494:
                setTransition((TwoChildElement) DOCUMENT);
                return;
            case 416:
                setBackground((WorksheetElement2) DOCUMENT);
                return;
            case 824:
                setTiming((ModElement) DOCUMENT);
                return;
            default:
                break;
            }
        }
        super.attachChild(namespace, tagID, DOCUMENT);
    }

    /**
     * Setters store the value as given, including null.
     */
    public void setTiming(ModElement DOCUMENT) {
        timing = DOCUMENT;
    }

    public void setBackground(WorksheetElement2 DOCUMENT) {
        background = DOCUMENT;
    }

    public void setTransition(TwoChildElement DOCUMENT) {
        transition = DOCUMENT;
    }

    public void setShowMasterAnimation(Boolean DOCUMENT) {
        showMasterAnimation = DOCUMENT;
    }

    public void setShowMasterShapes(Boolean DOCUMENT) {
        showMasterShapes = DOCUMENT;
    }

    @Override
    public void startElement(String ns, String name, String qName,
        Attributes atts) {
        String s;

        // Attributes that are absent leave the matching field null, so a caller can tell "not
        // given" from false.
        s = atts.getValue("showMasterPhAnim");
        if (s != null) {
            setShowMasterAnimation(BooleanParser.valueOf(s));
        }

        s = atts.getValue("showMasterSp");
        if (s != null) {
            setShowMasterShapes(BooleanParser.valueOf(s));
        }

        // The attribute fields are set before the superclass sees the start tag.
        super.startElement(ns, name, qName, atts);
    }
}
