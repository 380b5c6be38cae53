/*
 * Records the attributes and nested side strokes of one stroke element during SAX parsing.
 * startElement reads each attribute that is present and keeps free-form values such as color,
 * weight and opacity as strings. It converts keyword values through the enum fromValue methods or
 * OnOffType.fromString, turns miterlimit into a number through getBigDecimal, and then calls
 * XmlElement3.startElement. attachChild stores nested StrokeElement children of namespace 30 in
 * the five side-stroke fields by element id and passes anything else to the superclass.
 */
package unnamed;

import java.math.BigDecimal;

import org.xml.sax.Attributes;

public class StrokeElement extends XmlElement3
{
    /**
     * Read from the office namespace URI rather than by plain name, as are forceDash, href and
     * title.
     */
    public String altHref;

    /**
     * Kept as the raw attribute text; no color parsing happens here.
     */
    public String color;

    public String color2;

    public String dashStyle;

    public ArrowShape endArrow;

    public SizeLevel endArrowLength;

    public ColumnWidth endArrowWidth;

    public ShapeCapStyle endCap;

    /**
     * Parsed from the ext attribute in the vml namespace URI.
     */
    public AccessMode ext;

    public FillType fillType;

    public OnOffType forceDash;

    public String href;

    public OnOffType imageAlignShape;

    public MatchMode imageAspect;

    public String imageSize;

    public OnOffType insetPen;

    public LineJoin joinStyle;

    public BorderStyle3 lineStyle;

    /**
     * Set by the inherited getBigDecimal, the only numeric conversion in this class.
     */
    public BigDecimal miterLimit;

    public OnOffType on;

    public String opacity;

    public String src;

    public ArrowShape startArrow;

    public SizeLevel startArrowLength;

    public ColumnWidth startArrowWidth;

    public String title;

    /**
     * Stored unparsed, like opacity and imageSize.
     */
    public String weight;

    /**
     * Passes both ints straight to XmlElement3; this class reads neither.
     */
    public StrokeElement(int parentPackage, int parentItem)
    {
        super(parentPackage, parentItem);
    }

    public void setOn(OnOffType on)
    {
        this.on = on;
    }

    public void setImageAlignShape(OnOffType imageAlignShape)
    {
        this.imageAlignShape = imageAlignShape;
    }

    public void setAltHref(String altHref)
    {
        this.altHref = altHref;
    }

    public void setColor2(String color2)
    {
        this.color2 = color2;
    }

    public void setOpacity(String opacity)
    {
        this.opacity = opacity;
    }

    public void setDashStyle(String dashStyle)
    {
        this.dashStyle = dashStyle;
    }

    public void setImageSize(String imageSize)
    {
        this.imageSize = imageSize;
    }

    public void setWeight(String weight)
    {
        this.weight = weight;
    }

    /** The o:top, o:bottom, o:left, o:right and o:column strokes of a v:stroke (namespace 30). */
    public StrokeElement topStroke;
    public StrokeElement bottomStroke;
    public StrokeElement leftStroke;
    public StrokeElement rightStroke;
    public StrokeElement secondaryStroke;

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child)
    {
        // The instanceof test sends a child of another class that arrives under one of these ids
        // to the superclass instead of failing a cast.
        if (namespaceId == 30 && child instanceof StrokeElement)
        {
            // An id outside the five cases falls out of the switch, since there is no default, and
            // reaches the superclass call below. A repeated id replaces the earlier stroke.
            switch (elementId)
            {
                case 1948:
                    topStroke = (StrokeElement) child;
                    return;
                case 378:
                    bottomStroke = (StrokeElement) child;
                    return;
                case 1102:
                    leftStroke = (StrokeElement) child;
                    return;
                case 1569:
                    rightStroke = (StrokeElement) child;
                    return;
                case 526:
                    secondaryStroke = (StrokeElement) child;
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }

    public void setExt(AccessMode ext)
    {
        this.ext = ext;
    }

    public void setImageAspect(MatchMode imageAspect)
    {
        this.imageAspect = imageAspect;
    }

    public void setJoinStyle(LineJoin joinStyle)
    {
        this.joinStyle = joinStyle;
    }

    public void setEndArrow(ArrowShape endArrow)
    {
        this.endArrow = endArrow;
    }

    public void setEndArrowWidth(ColumnWidth endArrowWidth)
    {
        this.endArrowWidth = endArrowWidth;
    }

    public void setMiterLimit(BigDecimal miterLimit)
    {
        this.miterLimit = miterLimit;
    }

    public void setEndArrowLength(SizeLevel endArrowLength)
    {
        this.endArrowLength = endArrowLength;
    }

    public void setLineStyle(BorderStyle3 lineStyle)
    {
        this.lineStyle = lineStyle;
    }

    public void setFillType(FillType fillType)
    {
        this.fillType = fillType;
    }

    public void setEndCap(ShapeCapStyle endCap)
    {
        this.endCap = endCap;
    }

    public void setStartArrow(ArrowShape startArrow)
    {
        this.startArrow = startArrow;
    }

    public void setStartArrowWidth(ColumnWidth startArrowWidth)
    {
        this.startArrowWidth = startArrowWidth;
    }

    public void setStartArrowLength(SizeLevel startArrowLength)
    {
        this.startArrowLength = startArrowLength;
    }

    public void setForceDash(OnOffType forceDash)
    {
        this.forceDash = forceDash;
    }

    public void setInsetPen(OnOffType insetPen)
    {
        this.insetPen = insetPen;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setHref(String href)
    {
        this.href = href;
    }

    public void setSrc(String src)
    {
        this.src = src;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes)
    {
        // Two lookups are used here. getValue(uri, localName) matches a namespaced attribute by
        // URI and local name, while getValue(name) matches the qualified name, so a prefixed
        // attribute in the source would not be found by the plain form.
        String value = attributes.getValue("urn:schemas-microsoft-com:office:office",
                                    "althref");

        if (value != null)
        {
            setAltHref(value);
        }

        value = attributes.getValue("color");

        // A present but empty attribute is still stored, since only null is skipped.
        if (value != null)
        {
            setColor(value);
        }

        value = attributes.getValue("color2");

        if (value != null)
        {
            setColor2(value);
        }

        value = attributes.getValue("dashstyle");

        // dashstyle is kept as text rather than an enum, so any value the document holds is
        // accepted.
        if (value != null)
        {
            setDashStyle(value);
        }

        value = attributes.getValue("endarrow");

        if (value != null)
        {
            // Keyword attributes go through their enum's converter. Whatever it returns is stored,
            // and any exception it throws ends this method before the remaining attributes.
            setEndArrow(ArrowShape.fromValue(value));
        }

        value = attributes.getValue("endarrowlength");

        if (value != null)
        {
            setEndArrowLength(SizeLevel.fromValue(value));
        }

        value = attributes.getValue("endarrowwidth");

        if (value != null)
        {
            setEndArrowWidth(ColumnWidth.fromValue(value));
        }

        value = attributes.getValue("endcap");

        if (value != null)
        {
            setEndCap(ShapeCapStyle.fromValue(value));
        }

        // This is the only lookup that uses the vml namespace URI; the four other namespaced
        // lookups use the office URI.
        value = attributes.getValue("urn:schemas-microsoft-com:vml", "ext");

        if (value != null)
        {
            setExt(AccessMode.fromValue(value));
        }

        value = attributes.getValue("filltype");

        if (value != null)
        {
            setFillType(FillType.fromValue(value));
        }

        value = attributes.getValue("urn:schemas-microsoft-com:office:office",
                             "forcedash");

        if (value != null)
        {
            setForceDash(OnOffType.fromString(value));
        }

        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "href");

        if (value != null)
        {
            setHref(value);
        }

        value = attributes.getValue("imagealignshape");

        if (value != null)
        {
            setImageAlignShape(OnOffType.fromString(value));
        }

        value = attributes.getValue("imageaspect");

        if (value != null)
        {
            setImageAspect(MatchMode.fromValue(value));
        }

        value = attributes.getValue("imagesize");

        // imagesize is stored as raw text, unlike imageaspect above, which becomes a MatchMode.
        if (value != null)
        {
            setImageSize(value);
        }

        value = attributes.getValue("insetpen");

        if (value != null)
        {
            setInsetPen(OnOffType.fromString(value));
        }

        value = attributes.getValue("joinstyle");

        if (value != null)
        {
            setJoinStyle(LineJoin.fromValue(value));
        }

        value = attributes.getValue("linestyle");

        if (value != null)
        {
            setLineStyle(BorderStyle3.fromValue(value));
        }

        value = attributes.getValue("miterlimit");

        if (value != null)
        {
            setMiterLimit(getBigDecimal(value));
        }

        value = attributes.getValue("on");

        // Stored as an OnOffType, like forceDash, imageAlignShape and insetPen, all converted with
        // fromString.
        if (value != null)
        {
            setOn(OnOffType.fromString(value));
        }

        value = attributes.getValue("opacity");

        if (value != null)
        {
            setOpacity(value);
        }

        value = attributes.getValue("src");

        // src is read by plain name while href is read from the office namespace, so the two can
        // hold different attributes.
        if (value != null)
        {
            setSrc(value);
        }

        value = attributes.getValue("startarrow");

        if (value != null)
        {
            setStartArrow(ArrowShape.fromValue(value));
        }

        value = attributes.getValue("startarrowlength");

        if (value != null)
        {
            setStartArrowLength(SizeLevel.fromValue(value));
        }

        value = attributes.getValue("startarrowwidth");

        if (value != null)
        {
            setStartArrowWidth(ColumnWidth.fromValue(value));
        }

        value = attributes.getValue("urn:schemas-microsoft-com:office:office",
                             "title");

        if (value != null)
        {
            setTitle(value);
        }

        value = attributes.getValue("weight");

        if (value != null)
        {
            setWeight(value);
        }

        // Runs after every attribute above has been stored.
        super.startElement(uri, localName, qName, attributes);
    }
}
