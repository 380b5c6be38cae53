/*
 * Reads the shadeToTitle flag from the start tag and stores known children in typed fields: eight
 * tags in namespace 0 and tag 824 in namespace 24. Only the namespace-24 tag-824 child is built
 * here, as a ListItemHolder. All other children come from the superclass factory and are cast when
 * attached, so their runtime types must match the fields or a ClassCastException follows.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetElement3 extends XmlElement3 {
    public PictureProperties sheetViews;
    public LegacyDrawingPart legacyDrawing;
    public LineShapeElement picture;
    public ChildRecordSet cols;
    public FillStyle sheetFormatPr;
    public ListItemHolder extension;
    public EmptyElement drawing;
    public ReportPartContainer tableParts;
    public HandoutPart sheetDataRef;
    public Boolean shadeToTitle;

    public SheetElement3(int ns, int tag) {
        super(ns, tag);
    }

    public void setShadeToTitle(Boolean shadeToTitle) {
        this.shadeToTitle = shadeToTitle;
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 child) {
        // A repeated child with the same tag overwrites its field, so only the last one is kept.
        switch (ns) {
            case 0:
                switch (tag) {
                    case 347:
                        setSheetViews((PictureProperties) child);
                        return;
                    case 772:
                        setSheetFormatPr((FillStyle) child);
                        return;
                    case 774:
                        setCols((ChildRecordSet) child);
                        return;
                    case 927:
                        setSheetDataRef((HandoutPart) child);
                        return;
                    case 956:
                        setDrawing((EmptyElement) child);
                        return;
                    case 1273:
                        setLegacyDrawing((LegacyDrawingPart) child);
                        return;
                    case 1394:
                        setPicture((LineShapeElement) child);
                        return;
                    case 1748:
                        setTableParts((ReportPartContainer) child);
                        return;
                    default:
                        break;
                }
                // Leaves the outer switch so that an unmatched namespace-0 tag reaches the
                // superclass below.
                break;
            case 24:
                switch (tag) {
                    case 824:
                        setExtension((ListItemHolder) child);
                        return;
                    default:
                        break;
                }
        }
        // Reached by other namespaces, by unmatched tags, and by namespace 24 with any tag other
        // than 824.
        super.attachChild(ns, tag, child);
    }

    public void setLegacyDrawing(LegacyDrawingPart legacyDrawing) {
        this.legacyDrawing = legacyDrawing;
    }

    public void setDrawing(EmptyElement drawing) {
        this.drawing = drawing;
    }

    public void setSheetViews(PictureProperties sheetViews) {
        this.sheetViews = sheetViews;
    }

    public void setPicture(LineShapeElement picture) {
        this.picture = picture;
    }

    public void setCols(ChildRecordSet cols) {
        this.cols = cols;
    }

    public void setSheetFormatPr(FillStyle sheetFormatPr) {
        this.sheetFormatPr = sheetFormatPr;
    }

    public void setExtension(ListItemHolder extension) {
        this.extension = extension;
    }

    public void setTableParts(ReportPartContainer tableParts) {
        this.tableParts = tableParts;
    }

    public void setSheetDataRef(HandoutPart sheetDataRef) {
        this.sheetDataRef = sheetDataRef;
    }

    @Override
    public ChildElement3 createChild(int ns, int tag) {
        switch (ns) {
            case 24:
                // The inner switch has no return for other tags and no break follows it. Control
                // therefore falls into default, and the superclass creates those children.
                switch (tag) {
                    case 824:
                        return new ListItemHolder(ns, tag);
                    default:
                        break;
                }
            default:
                return super.createChild(ns, tag);
        }
    }

    @Override
    public void startElement(String nsUri, String localName, String qName,
                             Attributes atts) {
        String value;
        // Unqualified lookup; without a shadeToTitle attribute the field stays null rather than
        // false.
        if ((value = atts.getValue("shadeToTitle")) != null) {
            setShadeToTitle(BooleanParser.valueOf(value));
        }
        // The field is set before the superclass sees the tag.
        super.startElement(nsUri, localName, qName, atts);
    }
}
