/*
 * Holds the page setup attributes of a print settings start tag. startElement reads each known
 * attribute and stores it through its setter: numbers via getLong, flags via BooleanParser, and
 * enumerated values via each type's factory. Each attribute is found by its unqualified name,
 * except the relationship id, which is read from the relationships namespace. Absent attributes
 * leave their fields null, so null means "not specified" rather than a default.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PrintSetupElement extends XmlElement3 {
    public Long copies;
    public Long scale;
    public CellOrder pageOrder;
    public Long paperSize;
    public Long firstPageNumber;
    /**
     * Both paper dimensions keep the raw attribute text with no numeric conversion, unlike
     * paperSize.
     */
    public String paperWidth;
    public String paperHeight;
    public Long verticalDpi;
    public Orientation orientation;
    public Boolean draft;
    public Long horizontalDpi;
    public Long fitToHeight;
    /**
     * Filled from the errors attribute through MissingValueStyle.fromString.
     */
    public MissingValueStyle errorsMode;
    public Long fitToWidth;
    /**
     * Taken only from the id attribute in the relationships namespace.
     */
    public String id;
    /**
     * Filled from the cellComments attribute.
     */
    public CellCommentsSetting cellCommentsMode;
    public Boolean usePrinterDefaults;
    public Boolean blackAndWhite;
    public Boolean useFirstPageNumber;

    public PrintSetupElement(int ns, int tag) {
        super(ns, tag);
    }

    public void setVerticalDpi(Long verticalDpi) {
        this.verticalDpi = verticalDpi;
    }

    public void setUsePrinterDefaults(Boolean usePrinterDefaults) {
        this.usePrinterDefaults = usePrinterDefaults;
    }

    public void setFitToHeight(Long fitToHeight) {
        this.fitToHeight = fitToHeight;
    }

    public void setFitToWidth(Long fitToWidth) {
        this.fitToWidth = fitToWidth;
    }

    public void setPaperHeight(String paperHeight) {
        this.paperHeight = paperHeight;
    }

    public void setPaperWidth(String paperWidth) {
        this.paperWidth = paperWidth;
    }

    public void setBlackAndWhite(Boolean blackAndWhite) {
        this.blackAndWhite = blackAndWhite;
    }

    public void setDraft(Boolean draft) {
        this.draft = draft;
    }

    public void setUseFirstPageNumber(Boolean useFirstPageNumber) {
        this.useFirstPageNumber = useFirstPageNumber;
    }

    public void setScale(Long scale) {
        this.scale = scale;
    }

    public void setCopies(Long copies) {
        this.copies = copies;
    }

    public void setFirstPageNumber(Long firstPageNumber) {
        this.firstPageNumber = firstPageNumber;
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 child) {
        // Adds nothing: every child goes to the superclass unchanged.
        super.attachChild(ns, tag, child);
    }

    public void setCellComments(CellCommentsSetting cellComments) {
        this.cellCommentsMode = cellComments;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setErrors(MissingValueStyle errors) {
        this.errorsMode = errors;
    }

    public void setPageOrder(CellOrder pageOrder) {
        this.pageOrder = pageOrder;
    }

    public void setPaperSize(Long paperSize) {
        this.paperSize = paperSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void startElement(String nsUri, String localName, String qName,
                             Attributes atts) {
        // Each condition assigns and tests value in one step, so a setter runs only for an
        // attribute present on the tag.
        String value;
        if ((value = atts.getValue("blackAndWhite")) != null) {
            setBlackAndWhite(BooleanParser.valueOf(value));
        }

        if ((value = atts.getValue("cellComments")) != null) {
            setCellComments(CellCommentsSetting.fromValue(value));
        }

        if ((value = atts.getValue("copies")) != null) {
            // copies, firstPageNumber, the fit sizes, both dpi values, paperSize and scale all go
            // through getLong and are stored boxed as Long.
            setCopies(getLong(value));
        }

        if ((value = atts.getValue("draft")) != null) {
            setDraft(BooleanParser.valueOf(value));
        }

        if ((value = atts.getValue("errors")) != null) {
            setErrors(MissingValueStyle.fromString(value));
        }

        if ((value = atts.getValue("firstPageNumber")) != null) {
            setFirstPageNumber(getLong(value));
        }

        if ((value = atts.getValue("fitToHeight")) != null) {
            setFitToHeight(getLong(value));
        }

        if ((value = atts.getValue("fitToWidth")) != null) {
            setFitToWidth(getLong(value));
        }

        if ((value = atts.getValue("horizontalDpi")) != null) {
            setHorizontalDpi(getLong(value));
        }

        // Namespace-qualified lookup, so an id attribute without that namespace is ignored.
        if ((value = atts.getValue(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                "id")) != null) {
            setId(value);
        }

        if ((value = atts.getValue("orientation")) != null) {
            setOrientation(Orientation.fromValue(value));
        }

        if ((value = atts.getValue("pageOrder")) != null) {
            setPageOrder(CellOrder.fromValue(value));
        }

        if ((value = atts.getValue("paperHeight")) != null) {
            setPaperHeight(value);
        }

        if ((value = atts.getValue("paperSize")) != null) {
            setPaperSize(getLong(value));
        }

        if ((value = atts.getValue("paperWidth")) != null) {
            setPaperWidth(value);
        }

        if ((value = atts.getValue("scale")) != null) {
            setScale(getLong(value));
        }

        if ((value = atts.getValue("useFirstPageNumber")) != null) {
            setUseFirstPageNumber(BooleanParser.valueOf(value));
        }

        if ((value = atts.getValue("usePrinterDefaults")) != null) {
            setUsePrinterDefaults(BooleanParser.valueOf(value));
        }

        if ((value = atts.getValue("verticalDpi")) != null) {
            setVerticalDpi(getLong(value));
        }
        // The superclass receives the tag only after all the attribute fields are filled.
        super.startElement(nsUri, localName, qName, atts);
    }

    public void setHorizontalDpi(Long horizontalDpi) {
        this.horizontalDpi = horizontalDpi;
    }
}
