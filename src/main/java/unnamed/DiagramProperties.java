/*
 * Element node that gathers diagram display settings from attributes and one child. At start it
 * reads optional attributes into fields: on/off flags into OnOffType, five numeric values into
 * BigInteger through the inherited parseBigInteger, the VML ext attribute into AccessMode and
 * constrainbounds as raw text, then calls the base startElement. Element 1549 in namespace 30 is
 * kept as the vmlShape field, and every other child goes to the base attachChild.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class DiagramProperties extends XmlElement3 {
    public String constrainBounds;
    public BigInteger baseTextScale;
    public BigInteger fontSize;
    public BigInteger scaleX;
    public BigInteger scaleY;
    public BigInteger styleValue;
    public OnOffType reverse;
    public VmlShapeElement3 vmlShape;
    public AccessMode extValue;
    public OnOffType autoFormat;
    public OnOffType autoLayout;

    public DiagramProperties(int namespace, int elementId) {
        super(namespace, elementId);
    }

    /**
     * Namespace 30 with any id other than 1549 leaves the inner switch without returning and falls
     * through to default, so it also reaches the base attachChild; a second 1549 child replaces
     * the first.
     */
    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        switch(namespace) {
            case 30:
                switch(elementId) {
                    case 1549:
                        this.setVmlShape((VmlShapeElement3)child);
                        return;
                }
            default:
                super.attachChild(namespace, elementId, child);
        }
    }

    public void setVmlShape(VmlShapeElement3 vmlShape) {
        this.vmlShape = vmlShape;
    }

    public void setExtValue(AccessMode extValue) {
        this.extValue = extValue;
    }

    public void setAutoFormat(OnOffType autoFormat) {
        this.autoFormat = autoFormat;
    }

    public void setAutoLayout(OnOffType autoLayout) {
        this.autoLayout = autoLayout;
    }

    public void setReverse(OnOffType reverse) {
        this.reverse = reverse;
    }

    public void setBaseTextScale(BigInteger baseTextScale) {
        this.baseTextScale = baseTextScale;
    }

    public void setFontSize(BigInteger fontSize) {
        this.fontSize = fontSize;
    }

    public void setScaleX(BigInteger scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(BigInteger scaleY) {
        this.scaleY = scaleY;
    }

    public void setStyleValue(BigInteger styleValue) {
        this.styleValue = styleValue;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each attribute is set only when present, so an absent one keeps the field's earlier
        // value, which is null on a fresh node.
        String autoFormatValue = attributes.getValue("autoformat");
        if (autoFormatValue != null) {
            this.setAutoFormat(OnOffType.fromString(autoFormatValue));
        }

        String autoLayoutValue = attributes.getValue("autolayout");
        if (autoLayoutValue != null) {
            this.setAutoLayout(OnOffType.fromString(autoLayoutValue));
        }

        String constrainBoundsValue = attributes.getValue("constrainbounds");
        if (constrainBoundsValue != null) {
            this.setConstrainBounds(constrainBoundsValue);
        }

        // The dgm-prefixed attributes map to fields without the prefix (dgmfontsize to fontSize,
        // dgmstyle to styleValue) and are converted by the inherited parseBigInteger.
        String baseTextScaleValue = attributes.getValue("dgmbasetextscale");
        if (baseTextScaleValue != null) {
            this.setBaseTextScale(this.parseBigInteger(baseTextScaleValue));
        }

        String fontSizeValue = attributes.getValue("dgmfontsize");
        if (fontSizeValue != null) {
            this.setFontSize(this.parseBigInteger(fontSizeValue));
        }

        String scaleXValue = attributes.getValue("dgmscalex");
        if (scaleXValue != null) {
            this.setScaleX(this.parseBigInteger(scaleXValue));
        }

        String scaleYValue = attributes.getValue("dgmscaley");
        if (scaleYValue != null) {
            this.setScaleY(this.parseBigInteger(scaleYValue));
        }

        String styleValueText = attributes.getValue("dgmstyle");
        if (styleValueText != null) {
            this.setStyleValue(this.parseBigInteger(styleValueText));
        }

        // Unlike the other attributes, ext is looked up by namespace URI and local name, so it is
        // found only when qualified with the VML namespace; an unqualified ext attribute is
        // ignored.
        String extText = attributes.getValue("urn:schemas-microsoft-com:vml", "ext");
        if (extText != null) {
            this.setExtValue(AccessMode.fromValue(extText));
        }

        String reverseValue = attributes.getValue("reverse");
        if (reverseValue != null) {
            this.setReverse(OnOffType.fromString(reverseValue));
        }

        super.startElement(uri, localName, qName, attributes);
    }

    /**
     * Stores the constrainbounds text unparsed.
     */
    public void setConstrainBounds(String constrainBounds) {
        this.constrainBounds = constrainBounds;
    }
}
