/*
 * Handles a properties container in namespace 35. addChild matches each finished child handler's
 * tag id against fourteen cases and stores it, cast to the field's type, in one field each, so a
 * repeated tag keeps only its last handler. Children with other tags or namespaces go to the base
 * class. This class handles no attributes and builds no children.
 */
package unnamed;

public class PropertiesElement2 extends ElementBase {

    // 2. Children
    public ValueElement17 anchorChild;
    /**
     * Each field is filled from one tag id, for example shadingChild from 943 and sizeChild from
     * 1672. A field stays null when its child is absent.
     */
    public IntegerElement2 shadingChild;
    public CellShadingProps sizeChild;
    public BorderProps spacingChild;
    public MarkupElement595 indentChild;
    public TableStyleOverrides fontChild;
    public RowListHandler tabChild;
    public FrameElement frameChild;
    public TypeElement columnsChild;
    public NumberingElement numberingChild;
    /**
     * Three tags share the ValueElement7 type: 992 fills borderLeft, 1903 fills borderTop and 1283
     * fills borderRight.
     */
    public ValueElement7 borderLeft;
    public ValueElement7 borderTop;
    public ValueElement7 borderRight;
    public WidthElement wrapChild;

    public PropertiesElement2(int namespace, int tagId) {
        super(namespace, tagId);
    }

    @Override
    public void attachChild(int namespace, int tagId, ChildElement3 handler) {
        // Only namespace 35 is routed here; the same tag id in any other namespace goes straight
        // to the base class.
        switch (namespace) {
            case 35: {
                switch (tagId) {
                    // Routing is by exact id, not by range: 1902, 1903 and 1904 fill spacingChild,
                    // borderTop and indentChild, each with a different type.
                    case 507: {
                        this.setFontChild((TableStyleOverrides) handler);
                        break;
                    }
                    case 943: {
                        this.setShadingChild((IntegerElement2) handler);
                        break;
                    }
                    case 967: {
                        this.setNumberingChild((NumberingElement) handler);
                        break;
                    }
                    case 984: {
                        this.setTabChild((RowListHandler) handler);
                        break;
                    }
                    case 992: {
                        this.setBorderLeft((ValueElement7) handler);
                        break;
                    }
                    case 1283: {
                        this.setBorderRight((ValueElement7) handler);
                        break;
                    }
                    case 1672: {
                        this.setSizeChild((CellShadingProps) handler);
                        break;
                    }
                    case 1902: {
                        this.setSpacingChild((BorderProps) handler);
                        break;
                    }
                    case 1903: {
                        this.setBorderTop((ValueElement7) handler);
                        break;
                    }
                    case 1904: {
                        this.setIndentChild((MarkupElement595) handler);
                        break;
                    }
                    case 1909: {
                        this.setWrapChild((WidthElement) handler);
                        break;
                    }
                    case 1914: {
                        this.setFrameChild((FrameElement) handler);
                        break;
                    }
                    case 2018: {
                        this.setAnchorChild((ValueElement17) handler);
                        break;
                    }
                    case 2019: {
                        this.setColumnsChild((TypeElement) handler);
                        break;
                    }
                    // Unlisted tags in namespace 35 go to the base class, and control then leaves
                    // the inner switch.
                    default: {
                        super.attachChild(namespace, tagId, handler);
                    }
                }
                // Without this break, a handled child would fall through into the outer default
                // and reach the base class too.
                break;
            }
            default: {
                super.attachChild(namespace, tagId, handler);
            }
        }
    }

    // Child setters
    public void setColumnsChild(TypeElement handler) {
        this.columnsChild = handler;
    }

    public void setTabChild(RowListHandler handler) {
        this.tabChild = handler;
    }

    public void setAnchorChild(ValueElement17 handler) {
        this.anchorChild = handler;
    }

    public void setNumberingChild(NumberingElement handler) {
        this.numberingChild = handler;
    }

    public void setSpacingChild(BorderProps handler) {
        this.spacingChild = handler;
    }

    public void setIndentChild(MarkupElement595 handler) {
        this.indentChild = handler;
    }

    public void setFontChild(TableStyleOverrides handler) {
        this.fontChild = handler;
    }

    public void setSizeChild(CellShadingProps handler) {
        this.sizeChild = handler;
    }

    public void setFrameChild(FrameElement handler) {
        this.frameChild = handler;
    }

    /**
     * The three border fields have separate setters despite sharing a type, so each tag keeps its
     * own slot.
     */
    public void setBorderLeft(ValueElement7 handler) {
        this.borderLeft = handler;
    }

    public void setBorderRight(ValueElement7 handler) {
        this.borderRight = handler;
    }

    public void setWrapChild(WidthElement handler) {
        this.wrapChild = handler;
    }

    public void setBorderTop(ValueElement7 handler) {
        this.borderTop = handler;
    }

    public void setShadingChild(IntegerElement2 handler) {
        this.shadingChild = handler;
    }
}
