/*
 * SAX element that stores recognised child property elements in named fields. addChild routes a
 * child by namespace index 1 and element index to the matching setter, and hands anything else to
 * ElementBase. Several fields share a type, so only the element index decides where a given Theme
 * or GroupElement goes.
 */
package unnamed;

public class ElementContainer3 extends ElementBase {
    public BodyHandler frameProps;
    public ChildList paragraphProps;
    /**
     * tableProps, spacing and indent all hold Theme; cellProps, shading and alignment all hold
     * GroupElement.
     */
    public Theme tableProps;
    public GroupElement cellProps;
    public JustificationElement3 rowProps;
    public GroupElement shading;
    public SlideElement border;
    public ListCellRecord tabs;
    public ContainerElement6 numbering;
    public Theme spacing;
    public Theme indent;
    public GroupElement alignment;
    public ShapeElement caption;

    public ElementContainer3(int nsIndex, int elementIndex) {
        super(nsIndex, elementIndex);
    }

    public void setTableProps(Theme tableProps) {
        this.tableProps = tableProps;
    }

    public void setSpacing(Theme spacing) {
        this.spacing = spacing;
    }

    public void setIndent(Theme indent) {
        this.indent = indent;
    }

    @Override
    public void attachChild(int nsIndex, int elementIndex, ChildElement3 element) {
        // Only namespace index 1 is recognised; children from any other namespace go straight to
        // the superclass.
        switch (nsIndex) {
            case 1:
                switch (elementIndex) {
                    // Each index selects one field: for example, (1, 1444) sets spacing and (1,
                    // 1691) sets indent, though both are Theme. A child of the wrong type fails
                    // the cast, and a repeated index replaces the earlier child.
                    case 287:
                        setTableProps((Theme) element);
                        return;
                    case 296:
                        setCellProps((GroupElement) element);
                        return;
                    case 684:
                        setRowProps((JustificationElement3) element);
                        return;
                    case 824:
                        setParagraphProps((ChildList) element);
                        return;
                    case 877:
                        setShading((GroupElement) element);
                        return;
                    case 1106:
                        setBorder((SlideElement) element);
                        return;
                    case 1433:
                        setTabs((ListCellRecord) element);
                        return;
                    case 1443:
                        setNumbering((ContainerElement6) element);
                        return;
                    case 1444:
                        setSpacing((Theme) element);
                        return;
                    case 1691:
                        setIndent((Theme) element);
                        return;
                    case 1708:
                        setAlignment((GroupElement) element);
                        return;
                    case 1937:
                        setFrameProps((BodyHandler) element);
                        return;
                    case 2038:
                        setCaption((ShapeElement) element);
                        return;
                }
                // An unknown element index in namespace 1 breaks out here and is also passed to
                // the superclass.
                break;
        }
        super.attachChild(nsIndex, elementIndex, element);
    }

    public void setCaption(ShapeElement caption) {
        this.caption = caption;
    }

    public void setTabs(ListCellRecord tabs) {
        this.tabs = tabs;
    }

    public void setParagraphProps(ChildList paragraphProps) {
        this.paragraphProps = paragraphProps;
    }

    public void setRowProps(JustificationElement3 rowProps) {
        this.rowProps = rowProps;
    }

    public void setNumbering(ContainerElement6 numbering) {
        this.numbering = numbering;
    }

    public void setFrameProps(BodyHandler frameProps) {
        this.frameProps = frameProps;
    }

    public void setBorder(SlideElement border) {
        this.border = border;
    }

    public void setCellProps(GroupElement cellProps) {
        this.cellProps = cellProps;
    }

    public void setShading(GroupElement shading) {
        this.shading = shading;
    }

    public void setAlignment(GroupElement alignment) {
        this.alignment = alignment;
    }
}
