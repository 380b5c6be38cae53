/*
 * Builds a table cell from SAX input. startElement turns span and merge attributes into Integer
 * and Boolean fields and keeps id as a string, while onChildElement stores the three recognised
 * child elements in single-value fields. Fields stay null when their attribute or child never
 * appears.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableCellElement extends ElementBase {
    public TextBodyProperties rffChild;
    /**
     * Value of the gridSpan attribute; null means the attribute was absent.
     */
    public Integer gridSpan;
    public Boolean hMerge;
    public Integer rowSpan;
    public Boolean vMerge;
    public ConstructedValue props;
    public String id;
    public FooterInfo shading;

    public TableCellElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    public void setGridSpan(Integer num) {
        this.gridSpan = num;
    }

    public void setRowSpan(Integer num) {
        this.rowSpan = num;
    }

    public void setHMerge(Boolean bool) {
        this.hMerge = bool;
    }

    public void setVMerge(Boolean bool) {
        this.vMerge = bool;
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 referenceElement3) {
        // Only namespace index 0 is handled here; other namespaces go straight to the base class.
        if (namespaceId != 0) {
            super.attachChild(namespaceId, nameId, referenceElement3);
            return;
        }
        // Each recognised child fills one slot, so a second child with the same id replaces the
        // first rather than adding to it.
        switch (nameId) {
            case 824:
                setProps((ConstructedValue) referenceElement3);
                return;
            case 1905:
                setRffChild((TextBodyProperties) referenceElement3);
                return;
            case 1970:
                setShading((FooterInfo) referenceElement3);
                return;
            default:
                super.attachChild(namespaceId, nameId, referenceElement3);
                return;
        }
    }

    public void setProps(ConstructedValue constructedValue) {
        this.props = constructedValue;
    }

    public void setRffChild(TextBodyProperties textBodyProperties) {
        this.rffChild = textBodyProperties;
    }

    public void setShading(FooterInfo footerInfo) {
        this.shading = footerInfo;
    }

    public void setId(String str) {
        this.id = str;
    }

    @Override
    public void startElement(String str, String str2, String str3, Attributes attributes) {
        // Spans go through getInteger and merge flags through BooleanParser.valueOf; all values are
        // set before super.startElement sees the attributes.
        String value = attributes.getValue("gridSpan");
        if (value != null) {
            setGridSpan(getInteger(value));
        }
        String value2 = attributes.getValue("hMerge");
        if (value2 != null) {
            setHMerge(BooleanParser.valueOf(value2));
        }
        String value3 = attributes.getValue("id");
        if (value3 != null) {
            setId(value3);
        }
        String value4 = attributes.getValue("rowSpan");
        if (value4 != null) {
            setRowSpan(getInteger(value4));
        }
        String value5 = attributes.getValue("vMerge");
        if (value5 != null) {
            setVMerge(BooleanParser.valueOf(value5));
        }
        super.startElement(str, str2, str3, attributes);
    }
}
