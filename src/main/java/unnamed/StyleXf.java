/*
 * Collects a start tag's attributes into public fields. The six apply flags are parsed with
 * BooleanParser.valueOf, autoFormatId goes through getLong, ref is kept as raw text, and sheetId is
 * parsed as a long. Only attributes present on the tag are stored, and then the base handler runs.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleXf extends ElementBase {
    public Boolean applyAlignmentFormats;
    public Boolean applyBorderFormats;
    public Boolean applyFontFormats;
    public Boolean applyNumberFormats;
    public Boolean applyPatternFormats;
    public Boolean applyWidthHeightFormats;
    /**
     * Boxed, so null means the autoFormatId attribute was absent.
     */
    public Long autoFormatId;
    public String ref;
    /**
     * A primitive, so it stays 0 when sheetId is missing, which can't be told apart from an
     * explicit "0".
     */
    public long sheetId;

    public StyleXf(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setApplyAlignmentFormats(Boolean value) {
        this.applyAlignmentFormats = value;
    }

    public void setApplyBorderFormats(Boolean value) {
        this.applyBorderFormats = value;
    }

    public void setApplyFontFormats(Boolean value) {
        this.applyFontFormats = value;
    }

    public void setApplyNumberFormats(Boolean value) {
        this.applyNumberFormats = value;
    }

    public void setApplyPatternFormats(Boolean value) {
        this.applyPatternFormats = value;
    }

    public void setApplyWidthHeightFormats(Boolean value) {
        this.applyWidthHeightFormats = value;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public void setAutoFormatId(Long autoFormatId) {
        this.autoFormatId = autoFormatId;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Attributes are looked up by plain name with no namespace URI. Each is independent, so
        // the order of these blocks does not matter.
        String value = attributes.getValue("applyAlignmentFormats");
        if (value != null) {
            this.setApplyAlignmentFormats(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("applyBorderFormats");
        if (value != null) {
            this.setApplyBorderFormats(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("applyFontFormats");
        if (value != null) {
            this.setApplyFontFormats(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("applyNumberFormats");
        if (value != null) {
            this.setApplyNumberFormats(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("applyPatternFormats");
        if (value != null) {
            this.setApplyPatternFormats(BooleanParser.valueOf(value));
        }

        value = attributes.getValue("applyWidthHeightFormats");
        if (value != null) {
            this.setApplyWidthHeightFormats(BooleanParser.valueOf(value));
        }

        // getLong comes from the base class and fills the boxed field, while sheetId below uses
        // Long.parseLong directly.
        value = attributes.getValue("autoFormatId");
        if (value != null) {
            this.setAutoFormatId(getLong(value));
        }

        value = attributes.getValue("ref");
        if (value != null) {
            this.setRef(value);
        }

        value = attributes.getValue("sheetId");
        if (value != null) {
            // Long.parseLong throws NumberFormatException for text such as "abc", which ends the
            // method before the base handler is called; fields set earlier in this call keep their
            // new values.
            this.setSheetId(Long.parseLong(value));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
