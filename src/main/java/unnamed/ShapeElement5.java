/*
 * Gathers a VML shape from SAX parsing. Children come in under two first codes, 29 and 30, and a
 * casts each to its setter's type and stores it. startElement reads attributes from the office and
 * VML namespaces and several unqualified ones, then passes the element on to the base class. Only
 * the text box child is built here, by createChild, while the other child objects are built by the
 * base class.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class ShapeElement5 extends ElementBase {

    public StyledElement2 formulas;
    public VmlStyleElement pathList;
    public ShapeAttributesElement pathData;
    public ColorsContainerElement anchor;
    public XmlElement3 imageData;
    public XmlElement3 clientData;
    public VmlShapeXmlHandler textBox;
    public XmlElement3 textPath;
    public VmlShape fillEffect;
    public XmlElement3 shadow;
    public AccessMode extension;
    public String style;
    public String fillColor;
    public String strokeColor;
    public OnOffType allowIncell;
    public OnOffType fillFlag;
    public OnOffType strokeFlag;
    /**
     * Held as BigInteger, so values beyond the long range still fit.
     */
    public BigInteger shapeIdMax;

    public ShapeElement5(int i, int i2) {
        super(i, i2);
    }

    public void setFill(OnOffType fill) {
        this.fillFlag = fill;
    }

    public void setStroke(OnOffType stroke) {
        this.strokeFlag = stroke;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 object) {
        // Only the second code picks the field, and a repeated child replaces the earlier one.
        if (i == 29) {
            switch (i2) {
                case 1664:
                    setFormulas((StyledElement2) object);
                    return;
                case 1919:
                    setPathList((VmlStyleElement) object);
                    return;
                case 854:
                    // This pair must stay in step with createChild, which builds the
                    // VmlShapeXmlHandler that arrives here.
                    setTextBox((VmlShapeXmlHandler) object);
                    return;
                case 1805:
                    setShadow((XmlElement3) object);
                    return;
            }
        }
        // The code 30 group is checked independently, so the same second code can mean different
        // children under 29 and 30.
        if (i == 30) {
            switch (i2) {
                case 1146:
                    setPathData((ShapeAttributesElement) object);
                    return;
                case 520:
                    setAnchor((ColorsContainerElement) object);
                    return;
                case 519:
                    setImageData((XmlElement3) object);
                    return;
                case 834:
                    setClientData((XmlElement3) object);
                    return;
                case 436:
                    setTextPath((XmlElement3) object);
                    return;
                case 1717:
                    setFillEffect((VmlShape) object);
                    return;
            }
        }
        // Any pair not matched in either group reaches the base class unchanged.
        super.attachChild(i, i2, object);
    }

    public void setClientData(XmlElement3 clientData) {
        this.clientData = clientData;
    }

    public void setShadow(XmlElement3 shadow) {
        this.shadow = shadow;
    }

    public void setTextBox(VmlShapeXmlHandler textBox) {
        this.textBox = textBox;
    }

    public void setAllowIncell(OnOffType allowIncell) {
        this.allowIncell = allowIncell;
    }

    public void setFillEffect(VmlShape fillEffect) {
        this.fillEffect = fillEffect;
    }

    public void setExtension(AccessMode extension) {
        this.extension = extension;
    }

    public void setAnchor(ColorsContainerElement anchor) {
        this.anchor = anchor;
    }

    public void setPathData(ShapeAttributesElement pathData) {
        this.pathData = pathData;
    }

    public void setPathList(VmlStyleElement pathList) {
        this.pathList = pathList;
    }

    public void setFormulas(StyledElement2 formulas) {
        this.formulas = formulas;
    }

    public void setTextPath(XmlElement3 textPath) {
        this.textPath = textPath;
    }

    public void setImageData(XmlElement3 imageData) {
        this.imageData = imageData;
    }

    @Override
    public ChildElement3 createChild(int i, int i2) {
        if (i == 29) {
            switch (i2) {
                case 854:
                    // Only the 29 and 854 pair is built here; every other pair, including the code
                    // 30 children, is built by the base class.
                    return new VmlShapeXmlHandler(i, i2);
            }
        }
        return super.createChild(i, i2);
    }

    public void setShapeIdMax(BigInteger shapeIdMax) {
        this.shapeIdMax = shapeIdMax;
    }

    @Override
    public void startElement(String string, String string1, String string2, Attributes atrbts) {
        // Namespace-qualified lookup: an allowincell attribute without the office namespace is not
        // read.
        Object object = atrbts.getValue("urn:schemas-microsoft-com:office:office", "allowincell");
        if (object != null) {
            setAllowIncell(OnOffType.fromString((String) object));
        }
        // ext is read only in the VML namespace.
        object = atrbts.getValue("urn:schemas-microsoft-com:vml", "ext");
        if (object != null) {
            setExtension(AccessMode.fromValue((String) object));
        }
        // fillcolor and fill are read separately, so a color can be stored while the fill flag
        // stays null, and the reverse.
        object = atrbts.getValue("fillcolor");
        if (object != null) {
            setFillColor((String) object);
        }
        object = atrbts.getValue("fill");
        if (object != null) {
            setFill(OnOffType.fromString((String) object));
        }
        object = atrbts.getValue("spidmax");
        if (object != null) {
            // parseBigInteger receives the raw string; when spidmax is absent, shapeIdMax stays
            // null.
            setShapeIdMax(this.parseBigInteger((String) object));
        }
        object = atrbts.getValue("strokecolor");
        if (object != null) {
            setStrokeColor((String) object);
        }
        object = atrbts.getValue("stroke");
        if (object != null) {
            setStroke(OnOffType.fromString((String) object));
        }
        object = atrbts.getValue("style");
        if (object != null) {
            // The style is stored as the raw attribute string, unparsed here.
            setStyle((String) object);
        }

        // Base handling runs last, after every attribute field is set.
        super.startElement(string, string1, string2, atrbts);
    }
}
