/*
 * Element node with a large set of optional typed child slots, each filled by the child whose code
 * under category 1 matches. Every field stays null until its child is seen, and a repeated child
 * replaces the earlier one. Any child from another category, or with an unlisted code, goes to
 * ElementBase. Several codes share a child type and are told apart only by the code: 292 and 572
 * are both LongValueElement2, 1183 and 1225 are Border2, 1184 and 1226 are ValueElement23, and 1186 and
 * 1228 are FontElement.
 */
package unnamed;

public class ContainerElement3 extends ElementBase {
    /**
     * Each public field is set only by its setter, called from a; nothing here reads them back.
     */
    public EncValueElement fillProps;
    public SimpleValElement lineProps;
    public ValueElement6 rowProps;
    public BodyProperties styleRef;
    public ShapeRecord4 tableProps;
    public DoubleValueElement numberProps;
    public NumberFormatElement paragraphProps;
    public BodyHandler frameProps;
    public PartContainer2 spacingProps;
    public ValEnumElement bulletProps;
    public FontElement primaryFont;
    public FontElement secondaryFont;
    public Border2 startMarker;
    public ValueElement23 beforeBorder;
    public Border2 endMarker;
    public ValueElement23 afterBorder;
    public LongValueElement2 headerRef;
    public LongValueElement2 footerRef;
    public ChildList imageProps;
    public FooterInfo shapeProps;
    public Theme colorProps;

    public ContainerElement3(int category, int tagId) {
        super(category, tagId);
    }

    /**
     * Routing uses only the category and tag codes. The cast to the slot's type throws
     * ClassCastException if a child arrives with that code but a different class.
     */
    @Override
    public void attachChild(int category, int tagId, ChildElement3 childElement) {
        switch (category) {
            case 1:
                switch (tagId) {
                    // Code 292 fills headerRef, and code 572 below fills footerRef with the same
                    // type, so swapping these codes would swap the two silently.
                    case 292:
                        setHeaderRef((LongValueElement2)childElement);
                        break;
                    case 293:
                        setLineProps((SimpleValElement)childElement);
                        break;
                    case 572:
                        setFooterRef((LongValueElement2)childElement);
                        break;
                    case 573:
                        setFillProps((EncValueElement)childElement);
                        break;
                    case 574:
                        setBulletProps((ValEnumElement)childElement);
                        break;
                    case 575:
                        setNumberProps((DoubleValueElement)childElement);
                        break;
                    case 666:
                        setColorProps((Theme)childElement);
                        break;
                    case 688:
                        setSpacingProps((PartContainer2)childElement);
                        break;
                    case 824:
                        setImageProps((ChildList)childElement);
                        break;
                    // Code 1183 fills startMarker and 1225 fills endMarker, and both are Border2.
                    case 1183:
                        setStartMarker((Border2)childElement);
                        break;
                    // Code 1184 fills beforeBorder and 1226 fills afterBorder, and both are
                    // ValueElement23.
                    case 1184:
                        setBeforeBorder((ValueElement23)childElement);
                        break;
                    // Code 1186 fills secondaryFont and 1228 fills primaryFont. The lower code
                    // goes to the secondary slot.
                    case 1186:
                        setSecondaryFont((FontElement)childElement);
                        break;
                    case 1225:
                        setEndMarker((Border2)childElement);
                        break;
                    case 1226:
                        setAfterBorder((ValueElement23)childElement);
                        break;
                    case 1228:
                        setPrimaryFont((FontElement)childElement);
                        break;
                    case 1301:
                        setParagraphProps((NumberFormatElement)childElement);
                        break;
                    case 1624:
                        setTableProps((ShapeRecord4)childElement);
                        break;
                    case 1760:
                        setStyleRef((BodyProperties)childElement);
                        break;
                    case 1930:
                        setRowProps((ValueElement6)childElement);
                        break;
                    case 1937:
                        setFrameProps((BodyHandler)childElement);
                        break;
                    case 1976:
                        setShapeProps((FooterInfo)childElement);
                        break;
                    // Unlisted codes in category 1 are still passed to the base, so they are not
                    // lost.
                    default:
                        super.attachChild(category, tagId, childElement);
                }
                break;
            default:
                super.attachChild(category, tagId, childElement);
        }
    }

    public void setRowProps(ValueElement6 rowProps) {
        this.rowProps = rowProps;
    }

    public void setImageProps(ChildList imageProps) {
        this.imageProps = imageProps;
    }

    public void setNumberProps(DoubleValueElement numberProps) {
        this.numberProps = numberProps;
    }

    public void setSecondaryFont(FontElement secondaryFont) {
        this.secondaryFont = secondaryFont;
    }

    public void setLineProps(SimpleValElement lineProps) {
        this.lineProps = lineProps;
    }

    public void setFillProps(EncValueElement fillProps) {
        this.fillProps = fillProps;
    }

    public void setBulletProps(ValEnumElement bulletProps) {
        this.bulletProps = bulletProps;
    }

    public void setBeforeBorder(ValueElement23 beforeBorder) {
        this.beforeBorder = beforeBorder;
    }

    public void setSpacingProps(PartContainer2 spacingProps) {
        this.spacingProps = spacingProps;
    }

    public void setParagraphProps(NumberFormatElement paragraphProps) {
        this.paragraphProps = paragraphProps;
    }

    public void setStyleRef(BodyProperties styleRef) {
        this.styleRef = styleRef;
    }

    public void setFrameProps(BodyHandler frameProps) {
        this.frameProps = frameProps;
    }

    public void setTableProps(ShapeRecord4 tableProps) {
        this.tableProps = tableProps;
    }

    public void setPrimaryFont(FontElement primaryFont) {
        this.primaryFont = primaryFont;
    }

    public void setAfterBorder(ValueElement23 afterBorder) {
        this.afterBorder = afterBorder;
    }

    public void setHeaderRef(LongValueElement2 headerRef) {
        this.headerRef = headerRef;
    }

    public void setShapeProps(FooterInfo shapeProps) {
        this.shapeProps = shapeProps;
    }

    public void setStartMarker(Border2 startMarker) {
        this.startMarker = startMarker;
    }

    public void setFooterRef(LongValueElement2 footerRef) {
        this.footerRef = footerRef;
    }

    public void setEndMarker(Border2 endMarker) {
        this.endMarker = endMarker;
    }

    public void setColorProps(Theme colorProps) {
        this.colorProps = colorProps;
    }
}
