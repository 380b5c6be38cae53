/*
 * Holds a style element's settings, read from the attributes of its XML start tag. startElement
 * looks up each attribute in the WordprocessingML main namespace. It wraps each value that is
 * present in an OptionalBoolean, except "val", which goes through parseHexOrNull into valueBytes.
 * It stores each result through the matching setter and then passes control to the base class.
 * Fields whose attributes are absent are left untouched, so on a fresh instance they stay null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleSettings extends ElementBase {
    /**
     * Each OptionalBoolean field is public and is set only through its setter or by direct
     * assignment; null means the matching attribute has not been seen on this instance.
     */
    public OptionalBoolean allStyles;
    public OptionalBoolean alternateStyleNames;
    public OptionalBoolean clearFormatting;
    public OptionalBoolean customStyles;
    public OptionalBoolean directFormattingOnNumbering;
    public OptionalBoolean directFormattingOnParagraphs;
    public OptionalBoolean directFormattingOnRuns;
    public OptionalBoolean directFormattingOnTables;
    public OptionalBoolean headingStyles;
    public OptionalBoolean latentStyles;
    public OptionalBoolean numberingStyles;
    public OptionalBoolean stylesInUse;
    public OptionalBoolean tableStyles;
    public OptionalBoolean top3HeadingStyles;
    public OptionalBoolean visibleStyles;
    /**
     * Holds whatever parseHexOrNull returned for the "val" attribute, and stays null while no
     * "val" attribute has been parsed.
     */
    public byte[] valueBytes;


    /**
     * Both ids go straight to ElementBase; this class never reads or changes them afterwards.
     */
    public StyleSettings(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Stores the array reference as given, without validation, so later changes to the caller's
     * array show through here.
     */
    public void setValueBytes(byte[] valueBytes) {
        this.valueBytes = valueBytes;
    }

    /**
     * Overrides only to delegate: every child element is handled entirely by ElementBase, since
     * none of these settings come from children.
     */
    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    /**
     * These setters store the value as given with no validation, so passing null clears a setting.
     */
    public void setAllStyles(OptionalBoolean value) {
        this.allStyles = value;
    }

    public void setAlternateStyleNames(OptionalBoolean value) {
        this.alternateStyleNames = value;
    }

    public void setClearFormatting(OptionalBoolean value) {
        this.clearFormatting = value;
    }

    public void setCustomStyles(OptionalBoolean value) {
        this.customStyles = value;
    }

    public void setDirectFormattingOnNumbering(OptionalBoolean value) {
        this.directFormattingOnNumbering = value;
    }

    public void setDirectFormattingOnParagraphs(OptionalBoolean value) {
        this.directFormattingOnParagraphs = value;
    }

    public void setDirectFormattingOnRuns(OptionalBoolean value) {
        this.directFormattingOnRuns = value;
    }

    public void setDirectFormattingOnTables(OptionalBoolean value) {
        this.directFormattingOnTables = value;
    }

    public void setHeadingStyles(OptionalBoolean value) {
        this.headingStyles = value;
    }

    public void setLatentStyles(OptionalBoolean value) {
        this.latentStyles = value;
    }

    public void setNumberingStyles(OptionalBoolean value) {
        this.numberingStyles = value;
    }

    public void setStylesInUse(OptionalBoolean value) {
        this.stylesInUse = value;
    }

    public void setTableStyles(OptionalBoolean value) {
        this.tableStyles = value;
    }

    public void setTop3HeadingStyles(OptionalBoolean value) {
        this.top3HeadingStyles = value;
    }

    public void setVisibleStyles(OptionalBoolean value) {
        this.visibleStyles = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Lookups use the namespace URI plus the local name, so an attribute with the right local
        // name but no namespace, or a different one, returns null and is ignored. Each attribute
        // is handled on its own, so reordering these blocks changes nothing.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "allStyles");
        if (value != null) {
            // A new OptionalBoolean is built from the raw attribute text; how that text is
            // interpreted is left to OptionalBoolean.
            this.setAllStyles(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "alternateStyleNames");
        if (value != null) {
            this.setAlternateStyleNames(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "clearFormatting");
        if (value != null) {
            this.setClearFormatting(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customStyles");
        if (value != null) {
            this.setCustomStyles(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "directFormattingOnNumbering");
        if (value != null) {
            this.setDirectFormattingOnNumbering(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "directFormattingOnParagraphs");
        if (value != null) {
            this.setDirectFormattingOnParagraphs(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "directFormattingOnRuns");
        if (value != null) {
            this.setDirectFormattingOnRuns(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "directFormattingOnTables");
        if (value != null) {
            this.setDirectFormattingOnTables(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "headingStyles");
        if (value != null) {
            this.setHeadingStyles(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "latentStyles");
        if (value != null) {
            this.setLatentStyles(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numberingStyles");
        if (value != null) {
            this.setNumberingStyles(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "stylesInUse");
        if (value != null) {
            this.setStylesInUse(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tableStyles");
        if (value != null) {
            this.setTableStyles(new OptionalBoolean(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "top3HeadingStyles");
        if (value != null) {
            this.setTop3HeadingStyles(new OptionalBoolean(value));
        }

        // "val" is the only attribute not turned into an OptionalBoolean: its text is handed to
        // parseHexOrNull, and the result replaces valueBytes even when that result is null.
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (value != null) {
            this.setValueBytes(parseHexOrNull(value));
        }

        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "visibleStyles");
        if (value != null) {
            this.setVisibleStyles(new OptionalBoolean(value));
        }

        // The base handler runs last, after all fields are set, so anything it does already sees
        // the parsed attributes. Repeated calls on one instance overwrite only the fields whose
        // attributes are present.
        super.startElement(uri, localName, qName, attributes);
    }
}
