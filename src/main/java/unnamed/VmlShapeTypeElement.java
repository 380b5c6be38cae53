/*
 * Captures the attributes of a VML shape-type start tag into public fields and then passes the tag
 * on to the base element. Flag attributes go through OnOffType, the connection type goes through
 * GeometryType, and the rest are kept as raw strings. Each attribute is stored only when present,
 * so a missing one leaves its field unchanged, which is null for a new element. Child attachment
 * is handed straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VmlShapeTypeElement extends XmlElement3 {
    public OnOffType arrowOk;
    public String connectAngles;
    public String connectLocs;
    public GeometryType connectType;
    public OnOffType extrusionOk;
    public OnOffType fillOk;
    public OnOffType gradientShapeOk;
    public OnOffType insetPenOk;
    public String limo;
    public OnOffType shadowOk;
    public OnOffType strokeOk;
    public String textBoxRect;
    public OnOffType textPathOk;
    /**
     * Filled from the attribute named v.
     */
    public String vmlVersion;
    public String id;

    public VmlShapeTypeElement(int a, int b) {
        super(a, b);
    }

    public void setArrowOk(OnOffType s) {
        arrowOk = s;
    }

    public void setExtrusionOk(OnOffType s) {
        extrusionOk = s;
    }

    public void setFillOk(OnOffType s) {
        fillOk = s;
    }

    public void setGradientShapeOk(OnOffType s) {
        gradientShapeOk = s;
    }

    public void setInsetPenOk(OnOffType s) {
        insetPenOk = s;
    }

    public void setShadowOk(OnOffType s) {
        shadowOk = s;
    }

    public void setStrokeOk(OnOffType s) {
        strokeOk = s;
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 node) {
        super.attachChild(namespace, tag, node);
    }

    public void setConnectType(GeometryType s) {
        connectType = s;
    }

    public void setVmlVersion(String s) {
        vmlVersion = s;
    }

    public void setId(String s) {
        id = s;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Unprefixed lookups such as this one use the qualified-name form of getValue, so they
        // match only an attribute written with exactly that name.
        String s = attributes.getValue("arrowok");
        if (s != null) {
            setArrowOk(OnOffType.fromString(s));
        }
        // These four lookups use the namespace URI and local-name form, so they are matched by
        // namespace rather than by the prefix written in the document.
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "connectangles");
        if (s != null) {
            setConnectAngles(s);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "connectlocs");
        if (s != null) {
            setConnectLocs(s);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "connecttype");
        if (s != null) {
            // connecttype is the only attribute converted through GeometryType.
            setConnectType(GeometryType.fromValue(s));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "extrusionok");
        if (s != null) {
            setExtrusionOk(OnOffType.fromString(s));
        }
        s = attributes.getValue("fillok");
        if (s != null) {
            setFillOk(OnOffType.fromString(s));
        }
        s = attributes.getValue("gradientshapeok");
        if (s != null) {
            setGradientShapeOk(OnOffType.fromString(s));
        }
        // id is stored as given, with no conversion.
        s = attributes.getValue("id");
        if (s != null) {
            setId(s);
        }
        s = attributes.getValue("insetpenok");
        if (s != null) {
            setInsetPenOk(OnOffType.fromString(s));
        }
        s = attributes.getValue("limo");
        if (s != null) {
            setLimo(s);
        }
        s = attributes.getValue("shadowok");
        if (s != null) {
            setShadowOk(OnOffType.fromString(s));
        }
        s = attributes.getValue("strokeok");
        if (s != null) {
            setStrokeOk(OnOffType.fromString(s));
        }
        // The rectangle text is kept unparsed.
        s = attributes.getValue("textboxrect");
        if (s != null) {
            setTextBoxRect(s);
        }
        s = attributes.getValue("textpathok");
        if (s != null) {
            setTextPathOk(OnOffType.fromString(s));
        }
        // The version string comes from the attribute named v.
        s = attributes.getValue("v");
        if (s != null) {
            setVmlVersion(s);
        }

        // All fields are set before the base handler runs.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setConnectAngles(String s) {
        connectAngles = s;
    }

    public void setConnectLocs(String s) {
        connectLocs = s;
    }

    public void setLimo(String s) {
        limo = s;
    }

    public void setTextBoxRect(String s) {
        textBoxRect = s;
    }

    public void setTextPathOk(OnOffType s) {
        textPathOk = s;
    }
}
