/*
 * Captures the attributes of one element's start tag into public fields so later code can read
 * them directly. startElement is the single entry point. It pulls each known attribute from the
 * SAX Attributes, converts on/off flags through OnOffType.fromString and the connection type through
 * ClipType.fromString, and stores each value with its setter. Only then does it pass the event to
 * ElementBase. An absent attribute leaves its field untouched, so a field stays null unless its
 * attribute appeared. Child elements get no handling of their own here.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VmlShape3
        extends ElementBase {
    /**
     * Each public OnOffType or String field mirrors one attribute and is null until startElement finds
     * that attribute.
     */
    public OnOffType arrowOk;
    public String connectAngles;
    public String connectLocs;
    public ClipType connectType;
    public OnOffType extrusionOk;
    public OnOffType fillOk;
    public OnOffType gradientShapeOk;
    public OnOffType insetPenOk;
    public String limo;
    public OnOffType shadowOk;
    /**
     * Holds the raw text of the attribute named v, unparsed.
     */
    public String vPath;
    public OnOffType strokeOk;
    public String textBoxRect;
    public OnOffType textPathOk;
    public String id;

    public VmlShape3(final int n, final int n2) {
        super(n, n2);
    }

    public void setTextBoxRect(final String textBoxRect) {
        this.textBoxRect = textBoxRect;
    }

    public void setArrowOk(final OnOffType arrowOk) {
        this.arrowOk = arrowOk;
    }

    public void setExtrusionOk(final OnOffType extrusionOk) {
        this.extrusionOk = extrusionOk;
    }

    public void setFillOk(final OnOffType fillOk) {
        this.fillOk = fillOk;
    }

    public void setGradientShapeOk(final OnOffType gradientShapeOk) {
        this.gradientShapeOk = gradientShapeOk;
    }

    public void setInsetPenOk(final OnOffType insetPenOk) {
        this.insetPenOk = insetPenOk;
    }

    public void setShadowOk(final OnOffType shadowOk) {
        this.shadowOk = shadowOk;
    }

    public void setStrokeOk(final OnOffType strokeOk) {
        this.strokeOk = strokeOk;
    }

    public void setTextPathOk(final OnOffType textPathOk) {
        this.textPathOk = textPathOk;
    }

    /**
     * Only delegates to ElementBase; children are not stored on this object.
     */
    @Override
    public void attachChild(final int n, final int n2, final ChildElement3 childElement) {
        super.attachChild(n, n2, childElement);
    }

    public void setConnectType(final ClipType connectType) {
        this.connectType = connectType;
    }

    public void setVPath(final String vPath) {
        this.vPath = vPath;
    }

    public void setId(final String id) {
        this.id = id;
    }

    @Override
    public void startElement(final String s, final String s2, final String s3, final Attributes attributes) {
        // The one-argument getValue looks up by qualified name, so these attributes match only
        // when written without a prefix, exactly as spelled and in lower case.
        final String value = attributes.getValue("arrowok");
        if (value != null) {
            this.setArrowOk(OnOffType.fromString(value));
        }
        // These four are looked up by namespace URI and local name, so they match whatever prefix
        // the document binds to that URI.
        final String value2 = attributes.getValue("urn:schemas-microsoft-com:office:office", "connectangles");
        if (value2 != null) {
            this.setConnectAngles(value2);
        }
        final String value3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "connectlocs");
        if (value3 != null) {
            this.setConnectLocs(value3);
        }
        final String value4 = attributes.getValue("urn:schemas-microsoft-com:office:office", "connecttype");
        if (value4 != null) {
            // connecttype is converted with ClipType.fromString rather than kept as text, while
            // connectangles and connectlocs stay raw strings.
            this.setConnectType(ClipType.fromString(value4));
        }
        final String value5 = attributes.getValue("urn:schemas-microsoft-com:office:office", "extrusionok");
        if (value5 != null) {
            this.setExtrusionOk(OnOffType.fromString(value5));
        }
        final String value6 = attributes.getValue("fillok");
        if (value6 != null) {
            this.setFillOk(OnOffType.fromString(value6));
        }
        final String value7 = attributes.getValue("gradientshapeok");
        if (value7 != null) {
            this.setGradientShapeOk(OnOffType.fromString(value7));
        }
        final String value8 = attributes.getValue("id");
        if (value8 != null) {
            this.setId(value8);
        }
        final String value9 = attributes.getValue("insetpenok");
        if (value9 != null) {
            this.setInsetPenOk(OnOffType.fromString(value9));
        }
        final String value10 = attributes.getValue("limo");
        if (value10 != null) {
            this.setLimo(value10);
        }
        final String value11 = attributes.getValue("shadowok");
        if (value11 != null) {
            this.setShadowOk(OnOffType.fromString(value11));
        }
        final String value12 = attributes.getValue("strokeok");
        if (value12 != null) {
            this.setStrokeOk(OnOffType.fromString(value12));
        }
        final String value13 = attributes.getValue("textboxrect");
        if (value13 != null) {
            this.setTextBoxRect(value13);
        }
        final String value14 = attributes.getValue("textpathok");
        if (value14 != null) {
            this.setTextPathOk(OnOffType.fromString(value14));
        }
        final String value15 = attributes.getValue("v");
        if (value15 != null) {
            this.setVPath(value15);
        }
        // Called last, after every field is set, so whatever the base class does with the start
        // tag already sees the parsed values.
        super.startElement(s, s2, s3, attributes);
    }

    public void setConnectAngles(final String connectAngles) {
        this.connectAngles = connectAngles;
    }

    public void setConnectLocs(final String connectLocs) {
        this.connectLocs = connectLocs;
    }

    public void setLimo(final String limo) {
        this.limo = limo;
    }
}
