/*
 * Collects a paragraph's typed child elements from namespace 1 into separate fields, one per
 * element code, and reads no attributes itself. handleChildElement switches on the code, casts the
 * child to that field's type and stores it through the setter. Children from other namespaces and
 * codes not listed go to ElementBase. Every field is null until its child is seen, and a later
 * child with the same code overwrites the earlier one.
 */
package unnamed;

public class ParagraphProperties2 extends ElementBase
{
    /**
     * None of these fields is set except from handleChildElement, so null always means the
     * matching child was not present.
     */
    public NumberFormatElement styleRun;
    public LongValueElement2 spacing;
    public LongValueElement2 indentation;
    public ShapeRecord4 frameProperties;
    public ValEnumElement tabs;
    /**
     * endMark, cellMark and hyperlinkRef share the Theme type and are told apart only by their
     * element code.
     */
    public Theme endMark;
    public Theme cellMark;
    public BodyProperties runProps;
    public DoubleValueElement numbering;
    public ValueElement6 tableRow;
    /**
     * firstRef and secondRef share a type and come from codes 1931 and 1932.
     */
    public IntegerAttributeElement firstRef;
    public IntegerAttributeElement secondRef;
    public SimpleValElement shading;
    public BodyHandler drawingInfo;
    /**
     * frameBox and frame share ValueElement23, and borderTop and borderBottom share Border2; code 1226
     * fills frameBox and 1184 fills frame.
     */
    public ValueElement23 frameBox;
    public ValueElement23 frame;
    public Border2 borderTop;
    public Border2 borderBottom;
    public Theme hyperlinkRef;
    public ValueElement23 sdtRef;
    public FooterInfo paragraphMark;
    public ChildList bookmark;
    public IntegerElement sectionProps;
    
    public ParagraphProperties2(final int ns, final int el) {
        super(ns, el);
    }
    
    public void setHyperlinkRef(final Theme val) {
        this.hyperlinkRef = val;
    }
    
    @Override
    public void handleChildElement(final int ns, final int el, final ChildElement3 e) {
        // The switch order does not matter. What matters is that each code is tied to its cast; a
        // child of the wrong type for its code throws ClassCastException instead of reaching the
        // base class.
        if (ns == 1) {
            switch (el) {
                case 575: {
                    this.setNumbering((DoubleValueElement)e);
                    return;
                }
                case 292: {
                    // spacing (292) and indentation (572) use the same element type, so swapping
                    // these codes would swap the values without any error.
                    this.setSpacing((LongValueElement2)e);
                    return;
                }
                case 1183: {
                    // 1183 sets the top border and 1225 sets the bottom one.
                    this.setBorderTop((Border2)e);
                    return;
                }
                case 572: {
                    this.setIndentation((LongValueElement2)e);
                    return;
                }
                case 666: {
                    this.setEndMark((Theme)e);
                    return;
                }
                case 276: {
                    this.setCellMark((Theme)e);
                    return;
                }
                case 1760: {
                    this.setRunProps((BodyProperties)e);
                    return;
                }
                case 1225: {
                    this.setBorderBottom((Border2)e);
                    return;
                }
                case 1931: {
                    // These neighbouring codes go to three different fields: 1931 to firstRef,
                    // 1930 to tableRow and 1932 to secondRef.
                    this.setFirstRef((IntegerAttributeElement)e);
                    return;
                }
                case 1930: {
                    this.setTableRow((ValueElement6)e);
                    return;
                }
                case 1932: {
                    this.setSecondRef((IntegerAttributeElement)e);
                    return;
                }
                case 293: {
                    this.setShading((SimpleValElement)e);
                    return;
                }
                case 1937: {
                    this.setDrawingInfo((BodyHandler)e);
                    return;
                }
                case 1226: {
                    this.setFrameBox((ValueElement23)e);
                    return;
                }
                case 1184: {
                    this.setFrame((ValueElement23)e);
                    return;
                }
                case 1100: {
                    this.setSectionProps((IntegerElement)e);
                    return;
                }
                case 1624: {
                    this.setFrameProperties((ShapeRecord4)e);
                    return;
                }
                case 1099: {
                    this.setSdtRef((ValueElement23)e);
                    return;
                }
                case 824: {
                    // Code 824 fills bookmark only when the namespace is 1; in other namespaces it
                    // goes to the base class.
                    this.setBookmark((ChildList)e);
                    return;
                }
                case 1277: {
                    this.setHyperlinkRef((Theme)e);
                    return;
                }
                case 574: {
                    this.setTabs((ValEnumElement)e);
                    return;
                }
                case 1301: {
                    this.setStyleRun((NumberFormatElement)e);
                    return;
                }
                case 1976: {
                    this.setParagraphMark((FooterInfo)e);
                    return;
                }
            }
        }
        // Reached for every namespace other than 1 and for codes without a case, so those children
        // are not stored in any field here.
        super.handleChildElement(ns, el, e);
    }
    
    public void setTableRow(final ValueElement6 val) {
        this.tableRow = val;
    }
    
    public void setBookmark(final ChildList val) {
        this.bookmark = val;
    }
    
    public void setNumbering(final DoubleValueElement val) {
        this.numbering = val;
    }
    
    public void setShading(final SimpleValElement val) {
        this.shading = val;
    }
    
    public void setTabs(final ValEnumElement val) {
        this.tabs = val;
    }
    
    public void setFrame(final ValueElement23 val) {
        this.frame = val;
    }
    
    public void setSdtRef(final ValueElement23 val) {
        this.sdtRef = val;
    }
    
    public void setStyleRun(final NumberFormatElement val) {
        this.styleRun = val;
    }
    
    public void setRunProps(final BodyProperties val) {
        this.runProps = val;
    }
    
    public void setDrawingInfo(final BodyHandler val) {
        this.drawingInfo = val;
    }
    
    public void setSectionProps(final IntegerElement val) {
        this.sectionProps = val;
    }
    
    public void setFrameProperties(final ShapeRecord4 val) {
        this.frameProperties = val;
    }
    
    public void setFirstRef(final IntegerAttributeElement val) {
        this.firstRef = val;
    }
    
    public void setFrameBox(final ValueElement23 val) {
        this.frameBox = val;
    }
    
    public void setSpacing(final LongValueElement2 val) {
        this.spacing = val;
    }
    
    public void setSecondRef(final IntegerAttributeElement val) {
        this.secondRef = val;
    }
    
    public void setParagraphMark(final FooterInfo val) {
        this.paragraphMark = val;
    }
    
    public void setBorderTop(final Border2 val) {
        this.borderTop = val;
    }
    
    public void setIndentation(final LongValueElement2 val) {
        this.indentation = val;
    }
    
    public void setCellMark(final Theme val) {
        this.cellMark = val;
    }
    
    public void setBorderBottom(final Border2 val) {
        this.borderBottom = val;
    }
    
    public void setEndMark(final Theme val) {
        this.endMark = val;
    }
}
