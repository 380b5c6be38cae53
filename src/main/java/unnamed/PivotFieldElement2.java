/*
 * Holds the attributes and two kinds of child element for one pivot field XML element.
 * startElement reads twelve attributes and stores each in a public field before calling the parent
 * startElement. Flags are converted with BooleanParser.valueOf, numbers with getInteger and
 * getLong, and the axis and type through their enums. attachChild keeps the items and pivot area
 * children of namespace 28 and passes the rest to the parent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PivotFieldElement2 extends XmlElement3 {
    
    public PivotFieldElement2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setCollapsedLevelsAreSubtotals(Boolean collapsedLevelsAreSubtotals) {
        this.collapsedLevelsAreSubtotals = collapsedLevelsAreSubtotals;
    }

    public void setDataOnly(Boolean dataOnly) {
        this.dataOnly = dataOnly;
    }

    public void setGrandCol(Boolean grandCol) {
        this.grandCol = grandCol;
    }

    public void setGrandRow(Boolean grandRow) {
        this.grandRow = grandRow;
    }

    public void setFieldPosition(Long fieldPosition) {
        this.fieldPosition = fieldPosition;
    }

    public void setLabelOnly(Boolean labelOnly) {
        this.labelOnly = labelOnly;
    }

    public void setOutline(Boolean outline) {
        this.outline = outline;
    }

    public void setField(Integer field) {
        this.field = field;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 28) {
            switch (elementId) {
                // Element 824 becomes items and element 1540 becomes pivotArea, each replacing an
                // earlier child of the same id; a child of another type fails the cast.
                case 824:
                    setItems((ItemListElement18) child);
                    return;
                case 1540:
                    setPivotArea((RecordCountElement) child);
                    return;
                default:
                    // Other ids in namespace 28 leave the switch and reach the parent, the same
                    // path that children of other namespaces take.
                    break;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }

    public void setType(PopupAnchor type) {
        this.type = type;
    }

    public void setAxis(AxisKind axis) {
        this.axis = axis;
    }

    public void setPivotArea(RecordCountElement pivotArea) {
        this.pivotArea = pivotArea;
    }

    public void setItems(ItemListElement18 items) {
        this.items = items;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value;
        
        value = attributes.getValue("axis");
        // Each attribute is optional and an absent one leaves its field as it was, null by
        // default, so null means the attribute was not given rather than false or zero.
        if (value != null) {
            setAxis(AxisKind.fromString(value));
        }
        
        value = attributes.getValue("cacheIndex");
        if (value != null) {
            // cacheIndex is parsed as a flag, like the other Boolean attributes, not as a number.
            setCacheIndex(BooleanParser.valueOf(value));
        }
        
        value = attributes.getValue("collapsedLevelsAreSubtotals");
        if (value != null) {
            setCollapsedLevelsAreSubtotals(BooleanParser.valueOf(value));
        }
        
        value = attributes.getValue("dataOnly");
        if (value != null) {
            setDataOnly(BooleanParser.valueOf(value));
        }
        
        value = attributes.getValue("field");
        if (value != null) {
            setField(getInteger(value));
        }
        
        value = attributes.getValue("fieldPosition");
        if (value != null) {
            // fieldPosition goes through getLong and field through getInteger, so the two are held
            // as Long and Integer.
            setFieldPosition(getLong(value));
        }
        
        value = attributes.getValue("grandCol");
        if (value != null) {
            setGrandCol(BooleanParser.valueOf(value));
        }
        
        value = attributes.getValue("grandRow");
        if (value != null) {
            setGrandRow(BooleanParser.valueOf(value));
        }
        
        value = attributes.getValue("labelOnly");
        if (value != null) {
            setLabelOnly(BooleanParser.valueOf(value));
        }
        
        value = attributes.getValue("offset");
        if (value != null) {
            // offset is stored as the raw attribute text, without conversion.
            setOffset(value);
        }
        
        value = attributes.getValue("outline");
        if (value != null) {
            setOutline(BooleanParser.valueOf(value));
        }
        
        value = attributes.getValue("type");
        if (value != null) {
            // type is converted by PopupAnchor.fromValue, while axis above goes through
            // AxisKind.fromString.
            setType(PopupAnchor.fromValue(value));
        }
        
        // Parent handling runs only after every field here has been set.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setCacheIndex(Boolean cacheIndex) {
        this.cacheIndex = cacheIndex;
    }

    public RecordCountElement pivotArea;

    public AxisKind axis;

    public Boolean cacheIndex;

    public Boolean collapsedLevelsAreSubtotals;

    public Boolean dataOnly;

    public ItemListElement18 items;

    public Integer field;

    public Long fieldPosition;

    public Boolean grandCol;

    public Boolean grandRow;

    public Boolean labelOnly;

    public String offset;

    public Boolean outline;

    public PopupAnchor type;
}
