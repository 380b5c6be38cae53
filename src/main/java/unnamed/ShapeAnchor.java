/*
 * Collects the data of one XML element into public fields as the parser feeds it. startElement
 * reads eight named attributes, converting anchor, anchorCtr, horzOverflow and vert to typed
 * values and keeping the four margins as text, then hands control to the base class. attachChild
 * then receives each finished child and routes it by namespace and id into one typed field.
 * Children this class does not recognise go on to the base class. Each field is public and can be
 * set either directly or through its setter, with the same effect.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeAnchor extends XmlElement3
{
    public ShapeAnchor(int ns, int id)
    {
        super(ns, id);
    }

    public void setMarginBottom(String value)
    {
        this.marginBottom = value;
    }

    /**
     * Stored as the raw attribute text, not parsed, so whatever unit or format marB carries is
     * kept verbatim for later code to interpret.
     */
    public String marginBottom;

    public void setMarginLeft(String value)
    {
        this.marginLeft = value;
    }

    public String marginLeft;

    public void setMarginRight(String value)
    {
        this.marginRight = value;
    }

    public String marginRight;

    public void setMarginTop(String value)
    {
        this.marginTop = value;
    }

    public String marginTop;

    @Override
    public void attachChild(int ns, int id, ChildElement3 child)
    {
        // Only namespace 0 is matched here. A child from any other namespace, or an unlisted id in
        // namespace 0, reaches the break and goes to the base class instead.
        switch (ns)
        {
            case 0:
                switch (id)
                {
                    case 347:
                        // Each cast relies on the parser having built the child as the type
                        // expected for its id. A child of another type here would throw
                        // ClassCastException.
                        this.setFill((PictureProperties) child);
                        // Returning right after the setter keeps a recognised child from also
                        // being passed to the base class.
                        return;

                    case 447:
                        this.setLocation((FallbackElement7) child);
                        return;

                    case 824:
                        this.setAnchorStyle((ChildListElement) child);
                        return;

                    case 927:
                        this.setGeometry((HandoutPart) child);
                        return;

                    case 956:
                        this.setOutline((EmptyElement) child);
                        return;

                    case 984:
                        this.setTextBox((TextBoxElement) child);
                        return;

                    // Ids 1133 to 1143 all carry CellProps (the cell's lnB, lnBlToTr, lnL, lnR, lnT and
                    // lnTlToBr border lines); each fills a different field.
                    case 1133:
                        this.setBottomBorder((CellProps) child);
                        return;

                    case 1134:
                        this.setTopEdge((CellProps) child);
                        return;

                    case 1136:
                        this.setLeftBorder((CellProps) child);
                        return;

                    case 1138:
                        this.setRightBorder((CellProps) child);
                        return;

                    case 1142:
                        this.setTopBorder((CellProps) child);
                        return;

                    // Ids 1135, 1137 and 1139 to 1141 sit between these cases but have none, so
                    // such children reach the base class.
                    case 1143:
                        this.setTopOffset((CellProps) child);
                        return;

                    case 1273:
                        this.setPicture((LegacyDrawingPart) child);
                        return;

                    case 1394:
                        this.setEffect((LineShapeElement) child);
                        return;

                    case 1748:
                        this.setExtent((ReportPartContainer) child);
                        return;
                }
                break;
        }

        // Fallback for every child not consumed by the switch above.
        super.attachChild(ns, id, child);
    }

    public void setTextBox(TextBoxElement value)
    {
        this.textBox = value;
    }

    public TextBoxElement textBox;

    public void setPicture(LegacyDrawingPart value)
    {
        this.picture = value;
    }

    public LegacyDrawingPart picture;

    public void setAnchorStyle(ChildListElement value)
    {
        this.anchorStyle = value;
    }

    public ChildListElement anchorStyle;

    public void setOutline(EmptyElement value)
    {
        this.outline = value;
    }

    public EmptyElement outline;

    public void setVertText(VerticalTextType value)
    {
        this.vertText = value;
    }

    /**
     * Unlike the child-backed fields, this one is filled only from the vert attribute in
     * startElement.
     */
    public VerticalTextType vertText;

    public void setLocation(FallbackElement7 value)
    {
        this.location = value;
    }

    public FallbackElement7 location;

    public void setFill(PictureProperties value)
    {
        this.fill = value;
    }

    public PictureProperties fill;

    public void setEffect(LineShapeElement value)
    {
        this.effect = value;
    }

    public LineShapeElement effect;

    public void setHorzOverflow(TextOverflow2 value)
    {
        this.horzOverflow = value;
    }

    public TextOverflow2 horzOverflow;

    public void setExtent(ReportPartContainer value)
    {
        this.extent = value;
    }

    public ReportPartContainer extent;

    public void setGeometry(HandoutPart value)
    {
        this.geometry = value;
    }

    public HandoutPart geometry;

    public void setAnchor(TextAnchor value)
    {
        this.anchor = value;
    }

    /**
     * Filled only from the anchor attribute. attachChild never sets it.
     */
    public TextAnchor anchor;

    public void setBottomBorder(CellProps value)
    {
        this.bottomBorder = value;
    }

    public CellProps bottomBorder;

    public void setAnchorCenter(Boolean value)
    {
        this.anchorCenter = value;
    }

    /**
     * Filled only from anchorCtr. It stays null when that attribute is absent, so null means not
     * given, as distinct from false.
     */
    public Boolean anchorCenter;

    public void setTopEdge(CellProps value)
    {
        this.topEdge = value;
    }

    public CellProps topEdge;

    public void setLeftBorder(CellProps value)
    {
        this.leftBorder = value;
    }

    public CellProps leftBorder;

    public void setRightBorder(CellProps value)
    {
        this.rightBorder = value;
    }

    public CellProps rightBorder;

    public void setTopBorder(CellProps value)
    {
        this.topBorder = value;
    }

    public CellProps topBorder;

    public void setTopOffset(CellProps value)
    {
        this.topOffset = value;
    }

    public CellProps topOffset;

    /**
     * This is called at start when a new element starts.
     *
     * This allows the object to keep track of the meaning of child properties.
     *
     * Attrs contains all the attributes in force at this point.
     *
     */
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
    {
        // Each attribute is looked up on its own. A missing attribute leaves its field unchanged,
        // which is null unless something set it earlier.
        String val;

        val = attrs.getValue("anchor");
        if(val!=null)
            this.setAnchor(TextAnchor.fromValue(val));

        val = attrs.getValue("anchorCtr");
        if(val!=null)
            this.setAnchorCenter(BooleanParser.valueOf(val));

        val = attrs.getValue("horzOverflow");
        if(val!=null)
            this.setHorzOverflow(TextOverflow2.fromValue(val));

        val = attrs.getValue("marB");
        // Margins bypass any conversion, so an empty attribute value is stored as an empty string
        // rather than left null.
        if(val!=null)
            this.setMarginBottom(val);

        val = attrs.getValue("marL");
        if(val!=null)
            this.setMarginLeft(val);

        val = attrs.getValue("marR");
        if(val!=null)
            this.setMarginRight(val);

        val = attrs.getValue("marT");
        if(val!=null)
            this.setMarginTop(val);

        val = attrs.getValue("vert");
        if(val!=null)
            this.setVertText(VerticalTextType.fromValue(val));

        // Runs last, after this element's own attribute fields have been assigned.
        super.startElement(namespaceURI, localName, qName, attrs);
    }


}
