/*
 * Parser element that turns page-setup attributes into typed fields. startElement looks up each
 * attribute by name and converts it: getLong for numbers, BooleanParser.valueOf for flags, fromValue
 * or fromString for enumerated settings, and plain text for paper dimensions. It then stores each
 * value through its setter before ElementBase.startElement runs. A missing attribute leaves its
 * field untouched, so fields stay null for attributes never seen. No child elements are kept here.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PageSetupElement2 extends ElementBase
{
    public PageSetupElement2(int i, int j)
    {
        super(i, j);
    }
    /**
     * Each setter just overwrites its field, and null is accepted.
     */
    public void setVerticalDpi(Long long1)
    {
        verticalDpi = long1;
    }
    public void setUsePrinterDefaults(Boolean boolean1)
    {
        usePrinterDefaults = boolean1;
    }
    public void setFitToHeight(Long long1)
    {
        fitToHeight = long1;
    }
    public void setFitToWidth(Long long1)
    {
        fitToWidth = long1;
    }
    public void setPaperHeight(String s)
    {
        paperHeight = s;
    }
    public void setBlackAndWhite(Boolean boolean1)
    {
        blackAndWhite = boolean1;
    }
    public void setPaperWidth(String s)
    {
        paperWidth = s;
    }
    public void setDraft(Boolean boolean1)
    {
        draft = boolean1;
    }
    public void setUseFirstPageNumber(Boolean boolean1)
    {
        useFirstPageNumber = boolean1;
    }
    public void setScale(Long long1)
    {
        scale = long1;
    }
    public void setCopies(Long long1)
    {
        copies = long1;
    }
    public void setFirstPageNumber(Long long1)
    {
        firstPageNumber = long1;
    }
    @Override
    public void attachChild(int i, int j, ChildElement3 prel)
    {
        // This override only delegates, so every child is handled exactly as ElementBase handles
        // it.
        super.attachChild(i, j, prel);
    }
    public void setCellComments(CellCommentsSetting cellcommentssetting)
    {
        cellComments = cellcommentssetting;
    }
    public void setOrientation(Orientation3 orientation)
    {
        orientation3 = orientation;
    }
    public void setErrors(MissingValueStyle errorssetting)
    {
        errors = errorssetting;
    }
    public void setPageOrder(CellOrder pageordersetting)
    {
        pageOrder = pageordersetting;
    }
    public void setPaperSize(Long long1)
    {
        paperSize = long1;
    }
    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        // Every attribute writes its own field, so the order of these lookups does not change the
        // result.
        String s3 = attributes.getValue("blackAndWhite");
        if (s3 != null)
        {
            // BooleanParser.valueOf converts the attribute text to a Boolean for blackAndWhite; draft,
            // useFirstPageNumber and usePrinterDefaults are handled the same way.
            setBlackAndWhite(BooleanParser.valueOf(s3));
        }
        s3 = attributes.getValue("cellComments");
        if (s3 != null)
        {
            // The enumerated settings go through their own fromValue methods, so whatever those do
            // with text they do not recognise applies here.
            setCellComments(CellCommentsSetting.fromValue(s3));
        }
        s3 = attributes.getValue("copies");
        if (s3 != null)
        {
            // Numeric attributes such as copies, scale, paperSize and both DPI values are
            // converted with the base class's getLong.
            setCopies(getLong(s3));
        }
        s3 = attributes.getValue("draft");
        if (s3 != null)
        {
            setDraft(BooleanParser.valueOf(s3));
        }
        s3 = attributes.getValue("errors");
        if (s3 != null)
        {
            setErrors(MissingValueStyle.fromString(s3));
        }
        s3 = attributes.getValue("firstPageNumber");
        if (s3 != null)
        {
            setFirstPageNumber(getLong(s3));
        }
        s3 = attributes.getValue("fitToHeight");
        if (s3 != null)
        {
            setFitToHeight(getLong(s3));
        }
        s3 = attributes.getValue("fitToWidth");
        if (s3 != null)
        {
            setFitToWidth(getLong(s3));
        }
        s3 = attributes.getValue("horizontalDpi");
        if (s3 != null)
        {
            setHorizontalDpi(getLong(s3));
        }
        // id is looked up by namespace URI and local name together, so an id attribute in no
        // namespace or another namespace is not read.
        s3 = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (s3 != null)
        {
            setId(s3);
        }
        s3 = attributes.getValue("orientation");
        if (s3 != null)
        {
            // Orientation is the one enumerated setting converted with fromString rather than
            // fromValue.
            setOrientation(Orientation3.fromString(s3));
        }
        s3 = attributes.getValue("pageOrder");
        if (s3 != null)
        {
            setPageOrder(CellOrder.fromValue(s3));
        }
        s3 = attributes.getValue("paperHeight");
        if (s3 != null)
        {
            // paperHeight and paperWidth are stored as the raw attribute text, so any unit suffix
            // stays in the string.
            setPaperHeight(s3);
        }
        s3 = attributes.getValue("paperSize");
        if (s3 != null)
        {
            setPaperSize(getLong(s3));
        }
        s3 = attributes.getValue("paperWidth");
        if (s3 != null)
        {
            setPaperWidth(s3);
        }
        s3 = attributes.getValue("scale");
        if (s3 != null)
        {
            setScale(getLong(s3));
        }
        s3 = attributes.getValue("useFirstPageNumber");
        if (s3 != null)
        {
            setUseFirstPageNumber(BooleanParser.valueOf(s3));
        }
        s3 = attributes.getValue("usePrinterDefaults");
        if (s3 != null)
        {
            setUsePrinterDefaults(BooleanParser.valueOf(s3));
        }
        s3 = attributes.getValue("verticalDpi");
        if (s3 != null)
        {
            setVerticalDpi(getLong(s3));
        }
        // The base class sees the attributes only after all fields above have been filled.
        super.startElement(s, s1, s2, attributes);
    }
    public void setHorizontalDpi(Long long1)
    {
        horizontalDpi = long1;
    }
    public void setId(String s)
    {
        id = s;
    }
    /**
     * Holds the relationship id read from the namespaced id attribute.
     */
    public String id;
    public Long firstPageNumber;
    public Long fitToWidth;
    public Long fitToHeight;
    public Long scale;
    public Boolean useFirstPageNumber;
    public Long paperSize;
    public String paperWidth;
    public String paperHeight;
    /**
     * This field is written by setOrientation despite its different name.
     */
    public Orientation3 orientation3;
    public Long copies;
    public Boolean blackAndWhite;
    public Boolean draft;
    public Long horizontalDpi;
    public Long verticalDpi;
    public CellOrder pageOrder;
    public MissingValueStyle errors;
    public Boolean usePrinterDefaults;
    public CellCommentsSetting cellComments;
}
