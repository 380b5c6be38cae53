/*
 * Models one cell-format record read from XML. startElement copies up to thirteen attributes into
 * boxed fields, and attachChild stores three kinds of nested element in alignSpec, child and
 * protection. On a new instance a field stays null unless its attribute or child appeared, so an
 * absent setting can be told apart from false or zero. startElement parses everything before it
 * delegates to the XmlElement3 superclass, while attachChild passes on only the children it does
 * not map itself.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellFormat extends XmlElement3 {
    /**
     * Boxed Long and Boolean types let null mean the attribute was not present. The parser writes
     * these fields only when it finds the matching attribute or child.
     */
    public Long borderId;
    public Boolean pivotButton;
    public Boolean applyNumberFormat;
    public Long numFmtId;
    public AlignmentSpec alignSpec;
    public Long fillId;
    public Boolean applyProtection;
    public Long xfId;
    public Long fontId;
    public Boolean applyAlignment;
    /**
     * Set only by child id 824 in namespace 28.
     */
    public ShapeProperties child;
    public Boolean applyFill;
    public ProtectionElement protection;
    public Boolean applyFont;
    public Boolean quotePrefix;
    public Boolean applyBorder;

    public CellFormat(int namespace, int id) {
        super(namespace, id);
    }

    public void setBorderId(Long borderId) {
        this.borderId = borderId;
    }

    public void setFillId(Long fillId) {
        this.fillId = fillId;
    }

    public void setFontId(Long fontId) {
        this.fontId = fontId;
    }

    public void setXfId(Long xfId) {
        this.xfId = xfId;
    }

    public void setQuotePrefix(Boolean quotePrefix) {
        this.quotePrefix = quotePrefix;
    }

    public void setApplyAlignment(Boolean applyAlignment) {
        this.applyAlignment = applyAlignment;
    }

    public void setApplyBorder(Boolean applyBorder) {
        this.applyBorder = applyBorder;
    }

    public void setApplyFill(Boolean applyFill) {
        this.applyFill = applyFill;
    }

    public void setApplyFont(Boolean applyFont) {
        this.applyFont = applyFont;
    }

    public void setApplyNumberFormat(Boolean applyNumberFormat) {
        this.applyNumberFormat = applyNumberFormat;
    }

    public void setApplyProtection(Boolean applyProtection) {
        this.applyProtection = applyProtection;
    }

    @Override
    public void attachChild(int namespace, int id, ChildElement3 element) {
        // Only namespace 28 is mapped here. Id 220 must be an AlignmentSpec, 824 a
        // ShapeProperties and 1477 a ProtectionElement, otherwise a ClassCastException is thrown.
        switch (namespace) {
            case 28:
                switch (id) {
                    case 220:
                        this.setAlignSpec((AlignmentSpec) element);
                        return;
                    case 824:
                        this.setChild((ShapeProperties) element);
                        return;
                    case 1477:
                        this.setProtection((ProtectionElement) element);
                        return;
                }
        }

        // Reached for every namespace other than 28, and for any unmapped id within it, because
        // neither switch has a default branch.
        super.attachChild(namespace, id, element);
    }

    public void setProtection(ProtectionElement protectionElement) {
        this.protection = protectionElement;
    }

    public void setAlignSpec(AlignmentSpec alignSpec) {
        this.alignSpec = alignSpec;
    }

    public void setChild(ShapeProperties child) {
        this.child = child;
    }

    public void setPivotButton(Boolean pivotButton) {
        this.pivotButton = pivotButton;
    }

    public void setNumFmtId(Long numFmtId) {
        this.numFmtId = numFmtId;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
        // Each attribute is handled on its own. getValue returns null when the attribute is
        // absent, and the setter is then skipped, so a value already in the field is kept. Flag
        // strings are converted through BooleanParser.valueOf.
        String applyAlignment = attributes.getValue("applyAlignment");
        if (applyAlignment != null) {
            this.setApplyAlignment(BooleanParser.valueOf(applyAlignment));
        }

        String applyBorder = attributes.getValue("applyBorder");
        if (applyBorder != null) {
            this.setApplyBorder(BooleanParser.valueOf(applyBorder));
        }

        String applyFill = attributes.getValue("applyFill");
        if (applyFill != null) {
            this.setApplyFill(BooleanParser.valueOf(applyFill));
        }

        String applyFont = attributes.getValue("applyFont");
        if (applyFont != null) {
            this.setApplyFont(BooleanParser.valueOf(applyFont));
        }

        String applyNumberFormat = attributes.getValue("applyNumberFormat");
        if (applyNumberFormat != null) {
            this.setApplyNumberFormat(BooleanParser.valueOf(applyNumberFormat));
        }

        String applyProtection = attributes.getValue("applyProtection");
        if (applyProtection != null) {
            this.setApplyProtection(BooleanParser.valueOf(applyProtection));
        }

        // Index attributes such as borderId, fillId, fontId, numFmtId and xfId are converted by
        // the inherited getLong instead of BooleanParser.
        String borderId = attributes.getValue("borderId");
        if (borderId != null) {
            this.setBorderId(getLong(borderId));
        }

        String fillId = attributes.getValue("fillId");
        if (fillId != null) {
            this.setFillId(getLong(fillId));
        }

        String fontId = attributes.getValue("fontId");
        if (fontId != null) {
            this.setFontId(getLong(fontId));
        }

        String numFmtId = attributes.getValue("numFmtId");
        if (numFmtId != null) {
            this.setNumFmtId(getLong(numFmtId));
        }

        String pivotButton = attributes.getValue("pivotButton");
        if (pivotButton != null) {
            this.setPivotButton(BooleanParser.valueOf(pivotButton));
        }

        String quotePrefix = attributes.getValue("quotePrefix");
        if (quotePrefix != null) {
            this.setQuotePrefix(BooleanParser.valueOf(quotePrefix));
        }

        String xfId = attributes.getValue("xfId");
        if (xfId != null) {
            this.setXfId(getLong(xfId));
        }

        // Delegation comes last, after every attribute present has been copied into its field.
        super.startElement(namespaceURI, localName, qName, attributes);
    }
}
