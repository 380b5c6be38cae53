/*
 * An XML element for namespace 35 that keeps seventeen kinds of child in typed public fields. Two
 * overrides work together. createChild picks the class to build for eleven child ids and leaves
 * every other id to the base element. attachChild then matches each finished child by id, casts it
 * to the field's class and stores it. For each id, the class that createChild, or the base
 * element, builds must be the class attachChild casts to; otherwise attaching throws
 * ClassCastException. Several fields share a class, and only the element id decides which of them
 * receives a child.
 */
package unnamed;

public class SpecialChildrenElement extends XmlElement3
{
    /**
     * Three WmlValueElement fields are filled by different ids: 1893 goes to firstWmlValue, 1878
     * to secondWmlValue and 1881 to thirdWmlValue.
     */
    public WmlValueElement firstWmlValue;
    /**
     * Id 1894 fills firstDecimal and id 1897 fills secondDecimal.
     */
    public DecimalElement firstDecimal;
    public DecimalElement secondDecimal;
    /**
     * Three TypedWidthElement fields are filled by different ids: 1898 goes to firstTypedWidth,
     * 1880 to secondTypedWidth and 1885 to thirdTypedWidth.
     */
    public TypedWidthElement firstTypedWidth;
    public StyleValueElement2 styleValue;
    public ValueElement10 valueElement;
    public PropertyGroupElement propertyGroup;
    public WmlValueElement secondWmlValue;
    public MarginProps border;
    public TypedWidthElement secondTypedWidth;
    public WmlValueElement thirdWmlValue;
    public TypedWidthElement thirdTypedWidth;
    public ElementTypeNode elementType;
    public ShadingElement shading;
    public TableLook tableLook;
    public AlignmentElement3 justification;
    public Hyperlink note;
    
    public SpecialChildrenElement(final int namespaceId, final int elementId) {
        super(namespaceId, elementId);
    }
    
    @Override
    public void attachChild(final int namespaceId, final int elementId, final ChildElement3 childNode) {
        // Only namespace 35 is routed here. Any other namespace, or an id not listed, goes to
        // super.attachChild unchanged.
        if (namespaceId == 35) {
            switch (elementId) {
                // A repeated id overwrites its field, so only the last child attached for that id
                // is kept.
                case 1893: {
                    this.setFirstWmlValue((WmlValueElement)childNode);
                    return;
                }
                case 1894: {
                    this.setFirstDecimal((DecimalElement)childNode);
                    return;
                }
                case 1897: {
                    this.setSecondDecimal((DecimalElement)childNode);
                    return;
                }
                case 1878: {
                    this.setSecondWmlValue((WmlValueElement)childNode);
                    return;
                }
                case 1898: {
                    this.setFirstTypedWidth((TypedWidthElement)childNode);
                    return;
                }
                // Ids 334, 1887, 1899, 1879, 1877 and 1893 are not built by createChild here.
                // Their objects come from the base element's createChild, and their casts rely on
                // that.
                case 334: {
                    this.setStyleValue((StyleValueElement2)childNode);
                    return;
                }
                case 1885: {
                    this.setThirdTypedWidth((TypedWidthElement)childNode);
                    return;
                }
                case 1886: {
                    this.setElementType((ElementTypeNode)childNode);
                    return;
                }
                case 1887: {
                    this.setTableLook((TableLook)childNode);
                    return;
                }
                case 1888: {
                    this.setJustification((AlignmentElement3)childNode);
                    return;
                }
                case 1899: {
                    this.setNote((Hyperlink)childNode);
                    return;
                }
                case 1879: {
                    this.setBorder((MarginProps)childNode);
                    return;
                }
                // ValueElement10 is built for id 1070 in createChild, matching this cast.
                case 1070: {
                    this.setValueElement((ValueElement10)childNode);
                    return;
                }
                case 1881: {
                    this.setThirdWmlValue((WmlValueElement)childNode);
                    return;
                }
                case 1672: {
                    this.setShading((ShadingElement)childNode);
                    return;
                }
                case 1877: {
                    this.setPropertyGroup((PropertyGroupElement)childNode);
                    return;
                }
                case 1880: {
                    this.setSecondTypedWidth((TypedWidthElement)childNode);
                    return;
                }
            }
        }
        super.attachChild(namespaceId, elementId, childNode);
    }
    
    /**
     * The setters store the value as given, null included. attachChild is their only caller in
     * this class.
     */
    public void setValueElement(final ValueElement10 valueElement) {
        this.valueElement = valueElement;
    }
    
    public void setElementType(final ElementTypeNode elementType) {
        this.elementType = elementType;
    }
    
    public void setJustification(final AlignmentElement3 justification) {
        this.justification = justification;
    }
    
    public void setShading(final ShadingElement shading) {
        this.shading = shading;
    }
    
    public void setNote(final Hyperlink note) {
        this.note = note;
    }
    
    public void setPropertyGroup(final PropertyGroupElement propertyGroup) {
        this.propertyGroup = propertyGroup;
    }
    
    public void setTableLook(final TableLook tableLook) {
        this.tableLook = tableLook;
    }
    
    public void setBorder(final MarginProps border) {
        this.border = border;
    }
    
    public void setSecondTypedWidth(final TypedWidthElement secondTypedWidth) {
        this.secondTypedWidth = secondTypedWidth;
    }
    
    public void setThirdTypedWidth(final TypedWidthElement thirdTypedWidth) {
        this.thirdTypedWidth = thirdTypedWidth;
    }
    
    public void setFirstTypedWidth(final TypedWidthElement firstTypedWidth) {
        this.firstTypedWidth = firstTypedWidth;
    }
    
    public void setStyleValue(final StyleValueElement2 styleValue) {
        this.styleValue = styleValue;
    }
    
    public void setFirstDecimal(final DecimalElement firstDecimal) {
        this.firstDecimal = firstDecimal;
    }
    
    public void setSecondDecimal(final DecimalElement secondDecimal) {
        this.secondDecimal = secondDecimal;
    }
    
    public void setSecondWmlValue(final WmlValueElement secondWmlValue) {
        this.secondWmlValue = secondWmlValue;
    }
    
    public void setThirdWmlValue(final WmlValueElement thirdWmlValue) {
        this.thirdWmlValue = thirdWmlValue;
    }
    
    public void setFirstWmlValue(final WmlValueElement firstWmlValue) {
        this.firstWmlValue = firstWmlValue;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int elementId) {
        // Children whose class differs from the one OpcodeFactory builds for their id.
        if (namespaceId == 35) {
            switch (elementId) {
            case 1070: // jc
                return new ValueElement10(namespaceId, elementId);
            case 1672: // shd
                return new ShadingElement(namespaceId, elementId);
            case 1878: // tblCaption
                return new WmlValueElement(namespaceId, elementId);
            case 1880: // tblCellSpacing
                return new TypedWidthElement(namespaceId, elementId);
            case 1881: // tblDescription
                return new WmlValueElement(namespaceId, elementId);
            case 1885: // tblInd
                return new TypedWidthElement(namespaceId, elementId);
            case 1886: // tblLayout
                return new ElementTypeNode(namespaceId, elementId);
            case 1888: // tblOverlap
                return new AlignmentElement3(namespaceId, elementId);
            case 1894: // tblStyleColBandSize
                return new DecimalElement(namespaceId, elementId);
            case 1897: // tblStyleRowBandSize
                return new DecimalElement(namespaceId, elementId);
            case 1898: // tblW
                return new TypedWidthElement(namespaceId, elementId);
            }
        }
        // Covers other namespaces and the namespace-35 ids not listed, including the six that
        // attachChild casts without a class chosen here.
        return super.createChild(namespaceId, elementId);
    }
}
