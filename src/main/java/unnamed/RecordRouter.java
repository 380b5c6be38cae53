/*
 * Receives child elements and stores each recognised one in its own public field. attachChild
 * matches namespace 1 and the tag shown beside each field, casts the element to that field's type
 * and calls the matching setter. Any other namespace or tag goes to the base class. Each field
 * holds at most one element, so a repeated tag keeps only the last element, and a field stays null
 * when its element never arrives.
 */
package unnamed;

public class RecordRouter extends XmlElement3 {

    /**
     * The number after each field is the tag that attachChild routes into it.
     */
    public SingleChildRecord minorGridlines; // 1225

    public ValueElement23 minorTickMark; // 1226

    public ListElement extLst; // 824

    public NumberFormatElement numFmt; // 1301

    public FallbackElement34 scaling; // 1624

    public ValueElement40 tickLblPos; // 1930

    public ElementContainer5 title; // 1937

    public ObjectDispatcher txPr; // 1976

    public ValueElement24 lblAlgn; // 1099

    public BooleanValueElement2 noMultiLvlLbl; // 1277

    public ShapePropertyElement spPr; // 1760

    public ValueElement35 tickLblSkip; // 1931

    public BooleanValueElement2 auto; // 276

    public ValueElement35 tickMarkSkip; // 1932

    public BooleanValueElement2 delete; // 666

    public LongValueElement2 axId; // 292

    public ValueElement8 axPos; // 293

    public LongValueElement2 crossAx; // 572

    public ValAttributeElement2 crosses; // 574

    public DoubleValueElement crossesAt; // 575

    public IntegerValueElement3 lblOffset; // 1100

    public SingleChildRecord majorGridlines; // 1183

    public ValueElement23 majorTickMark; // 1184

    public RecordRouter(int namespace, int tag) {
        super(namespace, tag);
    }

    /**
     * Plain setter, also used by attachChild for tag 1277; a later call replaces the stored
     * element.
     */
    public void setNoMultiLvlLbl(BooleanValueElement2 noMultiLvlLbl) {
        this.noMultiLvlLbl = noMultiLvlLbl;
    }


    @Override
    public void attachChild(int namespace, int tag, ChildElement3 element) {
        // Several tags share one element type: 276, 666 and 1277 are BooleanValueElement2, 292 and
        // 572 are LongValueElement2, 1183 and 1225 are SingleChildRecord, and 1931 and 1932 are
        // ValueElement35. So the tag, not the type, decides the field. A cast throws
        // ClassCastException if the element for a tag has another type.
        if (namespace == 1) {
            switch (tag) {
                case 276: {
                    // Each case returns after storing, so the element is not also passed to
                    // super.attachChild.
                    setAuto ((BooleanValueElement2) element);
                    return;
                }
                case 292: {
                    setAxId ((LongValueElement2) element);
                    return;
                }
                case 293: {
                    setAxPos ((ValueElement8) element);
                    return;
                }
                case 572: {
                    setCrossAx ((LongValueElement2) element);
                    return;
                }
                case 574: {
                    setCrosses ((ValAttributeElement2) element);
                    return;
                }
                case 575: {
                    setCrossesAt ((DoubleValueElement) element);
                    return;
                }
                case 666: {
                    setDelete ((BooleanValueElement2) element);
                    return;
                }
                case 824: {
                    setExtLst ((ListElement) element);
                    return;
                }
                case 1099: {
                    setLblAlgn ((ValueElement24) element);
                    return;
                }
                case 1100: {
                    setLblOffset ((IntegerValueElement3) element);
                    return;
                }
                case 1183: {
                    setMajorGridlines ((SingleChildRecord) element);
                    return;
                }
                case 1184: {
                    setMajorTickMark ((ValueElement23) element);
                    return;
                }
                case 1225: {
                    setMinorGridlines ((SingleChildRecord) element);
                    return;
                }
                case 1226: {
                    setMinorTickMark ((ValueElement23) element);
                    return;
                }
                case 1277: {
                    setNoMultiLvlLbl ((BooleanValueElement2) element);
                    return;
                }
                case 1301: {
                    setNumFmt ((NumberFormatElement) element);
                    return;
                }
                case 1624: {
                    setScaling ((FallbackElement34) element);
                    return;
                }
                case 1760: {
                    setSpPr ((ShapePropertyElement) element);
                    return;
                }
                case 1930: {
                    setTickLblPos ((ValueElement40) element);
                    return;
                }
                case 1931: {
                    setTickLblSkip ((ValueElement35) element);
                    return;
                }
                case 1932: {
                    setTickMarkSkip ((ValueElement35) element);
                    return;
                }
                case 1937: {
                    setTitle ((ElementContainer5) element);
                    return;
                }
                case 1976: {
                    setTxPr ((ObjectDispatcher) element);
                    return;
                }
            }
        }
        // Reached for namespaces other than 1 and for unlisted tags, leaving those children to the
        // base class.
        super.attachChild(namespace, tag, element);
    }

    /**
     * The setters below only assign their field; none checks for null, so passing null clears a
     * stored element.
     */
    public void setExtLst(ListElement extLst) {
        this.extLst = extLst;
    }

    public void setCrossesAt(DoubleValueElement crossesAt) {
        this.crossesAt = crossesAt;
    }

    public void setAxPos(ValueElement8 axPos) {
        this.axPos = axPos;
    }

    public void setCrosses(ValAttributeElement2 crosses) {
        this.crosses = crosses;
    }

    public void setMajorTickMark(ValueElement23 majorTickMark) {
        this.majorTickMark = majorTickMark;
    }

    public void setLblAlgn(ValueElement24 lblAlgn) {
        this.lblAlgn = lblAlgn;
    }

    public void setNumFmt(NumberFormatElement numFmt) {
        this.numFmt = numFmt;
    }

    public void setSpPr(ShapePropertyElement spPr) {
        this.spPr = spPr;
    }

    public void setTitle(ElementContainer5 title) {
        this.title = title;
    }

    public void setLblOffset(IntegerValueElement3 lblOffset) {
        this.lblOffset = lblOffset;
    }

    public void setScaling(FallbackElement34 scaling) {
        this.scaling = scaling;
    }

    public void setTickLblSkip(ValueElement35 tickLblSkip) {
        this.tickLblSkip = tickLblSkip;
    }

    public void setTickLblPos(ValueElement40 tickLblPos) {
        this.tickLblPos = tickLblPos;
    }

    public void setMinorTickMark(ValueElement23 minorTickMark) {
        this.minorTickMark = minorTickMark;
    }

    public void setAxId(LongValueElement2 axId) {
        this.axId = axId;
    }

    public void setTickMarkSkip(ValueElement35 tickMarkSkip) {
        this.tickMarkSkip = tickMarkSkip;
    }

    public void setTxPr(ObjectDispatcher txPr) {
        this.txPr = txPr;
    }

    public void setMajorGridlines(SingleChildRecord majorGridlines) {
        this.majorGridlines = majorGridlines;
    }

    public void setCrossAx(LongValueElement2 crossAx) {
        this.crossAx = crossAx;
    }

    public void setAuto(BooleanValueElement2 auto) {
        this.auto = auto;
    }

    public void setMinorGridlines(SingleChildRecord minorGridlines) {
        this.minorGridlines = minorGridlines;
    }

    public void setDelete(BooleanValueElement2 delete) {
        this.delete = delete;
    }
}
