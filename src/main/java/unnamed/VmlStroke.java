/*
 * Captures the attributes of a VML stroke element as the parser opens it. startElement looks up
 * each known attribute; a present value is either kept as a raw string or converted first, through
 * its type's fromValue or fromLabel factory or through getBigDecimal, and is then stored with the
 * matching setter. An absent attribute leaves its field untouched, so a stroke that never had it
 * keeps null there. After every lookup, control passes on to ElementBase.startElement, and child
 * elements go unchanged to the base class.
 */
package unnamed;

import java.math.BigDecimal;

import org.xml.sax.Attributes;

public class VmlStroke extends ElementBase {

    /**
     * Both numbers go to ElementBase unchanged; this class gives them no meaning of its own.
     */
    public VmlStroke(int i, int j) {
        super(i, j);
    }

    public void setOn(OnOffType onoff) {
        on = onoff;
    }

    public void setImageAlignShape(OnOffType onoff) {
        imageAlignShape = onoff;
    }

    public void setOpacity(String s) {
        opacity = s;
    }

    public void setAltHref(String s) {
        altHref = s;
    }

    public void setColor2(String s) {
        color2 = s;
    }

    public void setDashStyle(String s) {
        dashStyle = s;
    }

    public void setImageSize(String s) {
        imageSize = s;
    }

    public void setWeight(String s) {
        weight = s;
    }

    /**
     * The fields are public and mirror the setters. String-typed fields hold the attribute text
     * verbatim, with no parsing or range check, so readers of weight, opacity, color or imageSize
     * must interpret units and formats themselves.
     */
    public String dashStyle;
    public OnOffType forceDash;
    public OnOffType insetPen;
    public String opacity;
    public String color;
    public OnOffType on;
    public LineJoin joinStyle;
    public String color2;
    public SizeLevel endArrowLength;
    public AccessMode ext;
    public ColumnWidth startArrowWidth;
    public String title;
    public ArrowType startArrow;
    public FillType2 fillType;
    public ColumnWidth endArrowWidth;
    public BorderStyle3 lineStyle;
    public SizeLevel startArrowLength;
    public String imageSize;
    public CornerStyle endCap;
    public String altHref;
    public FitMode imageAspect;
    public ArrowType endArrow;
    public String src;
    public OnOffType imageAlignShape;
    public BigDecimal miterLimit;
    public String weight;
    public String href;

    /**
     * Kept as a pass-through: this element stores no children of its own.
     */
    @Override
    public void attachChild(int i, int j, ChildElement3 child) {
        super.attachChild(i, j, child);
    }

    public void setExt(AccessMode extvalue) {
        ext = extvalue;
    }

    public void setImageAspect(FitMode Enumeration) {
        imageAspect = Enumeration;
    }

    public void setEndCap(CornerStyle capstyle) {
        endCap = capstyle;
    }

    public void setEndArrow(ArrowType arrowtype) {
        endArrow = arrowtype;
    }

    public void setEndArrowWidth(ColumnWidth arrowwidth) {
        endArrowWidth = arrowwidth;
    }

    public void setMiterLimit(BigDecimal bigdecimal) {
        miterLimit = bigdecimal;
    }

    public void setLineStyle(BorderStyle3 linestyle4) {
        lineStyle = linestyle4;
    }

    public void setEndArrowLength(SizeLevel l) {
        endArrowLength = l;
    }

    public void setFillType(FillType2 filltype2) {
        fillType = filltype2;
    }

    public void setJoinStyle(LineJoin joinstylecontainer) {
        joinStyle = joinstylecontainer;
    }

    public void setStartArrow(ArrowType arrowtype) {
        startArrow = arrowtype;
    }

    public void setStartArrowWidth(ColumnWidth arrowwidth) {
        startArrowWidth = arrowwidth;
    }

    public void setStartArrowLength(SizeLevel l) {
        startArrowLength = l;
    }

    public void setForceDash(OnOffType onoff) {
        forceDash = onoff;
    }

    public void setInsetPen(OnOffType onoff) {
        insetPen = onoff;
    }

    public void setColor(String s) {
        color = s;
    }

    public void setHref(String s) {
        href = s;
    }

    public void setSrc(String s) {
        src = s;
    }

    public void setTitle(String s) {
        title = s;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        // Each lookup is independent of the others, so their order does not matter. A null result
        // means the attribute is absent, and the field keeps whatever value it had before.
        String s3;
        // althref, forcedash, href and title are looked up by namespace URI and local name in the
        // Office namespace, and ext in the VML namespace. Every other attribute is matched by its
        // qualified name, so only an unprefixed attribute with that exact name is found.
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "althref");
        if (s3 != null)
            setAltHref(s3);
        s3 = attributes.getValue("color");
        if (s3 != null)
            setColor(s3);
        s3 = attributes.getValue("color2");
        if (s3 != null)
            setColor2(s3);
        s3 = attributes.getValue("dashstyle");
        if (s3 != null)
            setDashStyle(s3);
        s3 = attributes.getValue("endarrow");
        // Enumerated attributes go through their type's fromValue, which decides the result for an
        // unrecognised value. If that call throws, the attributes after it are not read and the
        // base handler is not reached.
        if (s3 != null)
            setEndArrow(ArrowType.fromValue(s3));
        s3 = attributes.getValue("endarrowlength");
        if (s3 != null)
            setEndArrowLength(SizeLevel.fromValue(s3));
        s3 = attributes.getValue("endarrowwidth");
        if (s3 != null)
            setEndArrowWidth(ColumnWidth.fromValue(s3));
        s3 = attributes.getValue("endcap");
        // endcap is converted with CornerStyle.fromLabel, not with fromValue as the other
        // enumerated attributes are.
        if (s3 != null)
            setEndCap(CornerStyle.fromLabel(s3));
        s3 = attributes.getValue("urn:schemas-microsoft-com:vml", "ext");
        if (s3 != null)
            setExt(AccessMode.fromValue(s3));
        s3 = attributes.getValue("filltype");
        if (s3 != null)
            setFillType(FillType2.fromValue(s3));
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "forcedash");
        if (s3 != null)
            setForceDash(OnOffType.fromString(s3));
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "href");
        if (s3 != null)
            setHref(s3);
        s3 = attributes.getValue("imagealignshape");
        if (s3 != null)
            setImageAlignShape(OnOffType.fromString(s3));
        s3 = attributes.getValue("imageaspect");
        if (s3 != null)
            setImageAspect(FitMode.fromValue(s3));
        s3 = attributes.getValue("imagesize");
        if (s3 != null)
            setImageSize(s3);
        s3 = attributes.getValue("insetpen");
        if (s3 != null)
            setInsetPen(OnOffType.fromString(s3));
        s3 = attributes.getValue("joinstyle");
        if (s3 != null)
            setJoinStyle(LineJoin.fromValue(s3));
        s3 = attributes.getValue("linestyle");
        if (s3 != null)
            setLineStyle(BorderStyle3.fromValue(s3));
        s3 = attributes.getValue("miterlimit");
        // miterlimit is the only attribute turned into a number, using the base class's
        // getBigDecimal.
        if (s3 != null)
            setMiterLimit(getBigDecimal(s3));
        s3 = attributes.getValue("on");
        if (s3 != null)
            setOn(OnOffType.fromString(s3));
        s3 = attributes.getValue("opacity");
        if (s3 != null)
            setOpacity(s3);
        s3 = attributes.getValue("src");
        if (s3 != null)
            setSrc(s3);
        s3 = attributes.getValue("startarrow");
        if (s3 != null)
            setStartArrow(ArrowType.fromValue(s3));
        s3 = attributes.getValue("startarrowlength");
        if (s3 != null)
            setStartArrowLength(SizeLevel.fromValue(s3));
        s3 = attributes.getValue("startarrowwidth");
        if (s3 != null)
            setStartArrowWidth(ColumnWidth.fromValue(s3));
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "title");
        if (s3 != null)
            setTitle(s3);
        s3 = attributes.getValue("weight");
        if (s3 != null)
            setWeight(s3);
        // The base handler runs last, once every recognised attribute has been stored.
        super.startElement(s, s1, s2, attributes);
    }
}
