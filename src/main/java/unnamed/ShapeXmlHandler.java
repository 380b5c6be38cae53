package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads the shape element's attributes into public fields; attributes absent from the tag leave
 * the field unchanged.
 */
public class ShapeXmlHandler extends XmlElement3 {

    public OnOffType fitPath;
    public OnOffType fitShape;
    public String id;
    public OnOffType on;
    public String string;
    public String style;
    public OnOffType trim;
    public OnOffType xScale;

    public ShapeXmlHandler(int nsId, int elementId) {
        super(nsId, elementId);
    }

    public void setOn(OnOffType va) {
        this.on = va;
    }

    public void setFitPath(OnOffType va) {
        this.fitPath = va;
    }

    public void setFitShape(OnOffType va) {
        this.fitShape = va;
    }

    public void setTrim(OnOffType va) {
        this.trim = va;
    }

    public void setXScale(OnOffType va) {
        this.xScale = va;
    }

    public void setStyle(String style) {
        this.style = style;
    }


    @Override
    public void attachChild(int nsId, int elementId, ChildElement3 child) {

        super.attachChild(nsId, elementId, child);

    }



    public void setId(String id) {
        this.id = id;
    }

    public void setString(String string) {
        this.string = string;
    }

    /**
     * Each attribute is stored only when present, on/off ones parsed through OnOffType; the base
     * class runs last, after these fields are set.
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) {

        String fitPathValue = attributes.getValue("fitpath");
        if (fitPathValue != null) {
            this.setFitPath(OnOffType.fromString(fitPathValue));
        }

        String fitShapeValue = attributes.getValue("fitshape");
        if (fitShapeValue != null) {
            this.setFitShape(OnOffType.fromString(fitShapeValue));
        }

        String idValue = attributes.getValue("id");
        if (idValue != null) {
            this.setId(idValue);
        }

        String onValue = attributes.getValue("on");
        if (onValue != null) {
            this.setOn(OnOffType.fromString(onValue));
        }

        String stringValue = attributes.getValue("string");
        if (stringValue != null) {
            this.setString(stringValue);
        }

        String styleValue = attributes.getValue("style");
        if (styleValue != null) {
            this.setStyle(styleValue);
        }

        String trimValue = attributes.getValue("trim");
        if (trimValue != null) {
            this.setTrim(OnOffType.fromString(trimValue));
        }

        String xScaleValue = attributes.getValue("xscale");
        if (xScaleValue != null) {
            this.setXScale(OnOffType.fromString(xScaleValue));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
