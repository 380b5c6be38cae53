/*
 * Collects the children of an element in namespace 1 into named slots, one per tag: attachChild
 * matches 21 tag numbers, casts the child to the type its slot expects and passes it to the
 * matching setter, which only stores it. Children from any other namespace, or with an unknown
 * tag, go to the superclass instead. Nothing is validated or combined here; each slot keeps the
 * most recent child with its tag and is otherwise null.
 */
package unnamed;

public class EventRouter extends XmlElement3
{

  /**
   * Both arguments pass straight to XmlElement3 unchanged.
   */
  public EventRouter(int tag, int id) {
    super(tag, id);
  }

  @Override
  public void attachChild(int namespace, int tag, ChildElement3 child) {
    // Only namespace 1 is routed here; the return after the switch keeps a handled child from also
    // reaching the superclass call at the bottom.
    if (namespace == 1) {
      switch(tag) {
        // Each cast throws ClassCastException if a child arrives under a tag whose expected type
        // it doesn't have, so a tag number and its type must be changed together.
        case 824:
          setExtLst((ListElement)child);
          break;
        case 1301:
          setNumFmt((NumberFormatElement)child);
          break;
        case 1760:
          setSpPr((ShapePropertyElement)child);
          break;
        case 688:
          setDispUnits((FallbackElement29)child);
          break;
        case 573:
          setCrossBetween((CrossBetweenElement)child);
          break;
        case 1937:
          setTitle((ElementContainer5)child);
          break;
        case 293:
          setAxPos((ValueElement8)child);
          break;
        case 666:
          setDelete((BooleanValueElement2)child);
          break;
        case 1624:
          setScaling((FallbackElement34)child);
          break;
        case 1976:
          setTxPr((ObjectDispatcher)child);
          break;
        case 572:
          // Tags 572 and 292 both take a LongValueElement2, so the tag number alone decides axId
          // versus crossAx.
          setCrossAx((LongValueElement2)child);
          break;
        case 292:
          setAxId((LongValueElement2)child);
          break;
        case 1225:
          // The major and minor groups use parallel tags (1183/1184/1186 and 1225/1226/1228)
          // with the same element types; swapping a number swaps the groups.
          setMinorGridlines((SingleChildRecord)child);
          break;
        case 1226:
          setMinorTickMark((ValueElement23)child);
          break;
        case 1228:
          setMinorUnit((SizedElement)child);
          break;
        case 575:
          setCrossesAt((DoubleValueElement)child);
          break;
        case 1183:
          setMajorGridlines((SingleChildRecord)child);
          break;
        case 1184:
          setMajorTickMark((ValueElement23)child);
          break;
        case 1186:
          setMajorUnit((SizedElement)child);
          break;
        case 1930:
          setTickLblPos((ValueElement40)child);
          break;
        case 574:
          setCrosses((ValAttributeElement2)child);
          break;
        default:
          // Unknown tags in namespace 1 are handed to the superclass here, and the method then
          // still returns, so the call below never runs a second time for the same child.
          super.attachChild(namespace, tag, child);
      }
      
      return;
    }
    super.attachChild(namespace, tag, child);
  }
  
  /**
   * Setters overwrite without checks: a second child with the same tag replaces the first, and
   * passing null clears the slot.
   */
  public void setExtLst(ListElement extLst) {
    this.extLst = extLst;
  }
  
  public void setCrossesAt(DoubleValueElement crossesAt) {
    this.crossesAt = crossesAt;
  }
  
  public void setMajorUnit(SizedElement majorUnit) {
    this.majorUnit = majorUnit;
  }
  
  public void setAxPos(ValueElement8 axPos) {
    this.axPos = axPos;
  }
  
  public void setCrossBetween(CrossBetweenElement crossBetween) {
    this.crossBetween = crossBetween;
  }
  
  public void setCrosses(ValAttributeElement2 crosses) {
    this.crosses = crosses;
  }
  
  public void setMajorTickMark(ValueElement23 majorTickMark) {
    this.majorTickMark = majorTickMark;
  }
  
  public void setDispUnits(FallbackElement29 dispUnits) {
    this.dispUnits = dispUnits;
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
  
  public void setScaling(FallbackElement34 scaling) {
    this.scaling = scaling;
  }
  
  public void setTickLblPos(ValueElement40 tickLblPos) {
    this.tickLblPos = tickLblPos;
  }
  
  public void setMinorUnit(SizedElement minorUnit) {
    this.minorUnit = minorUnit;
  }
  
  public void setMinorTickMark(ValueElement23 minorTickMark) {
    this.minorTickMark = minorTickMark;
  }
  
  public void setAxId(LongValueElement2 axId) {
    this.axId = axId;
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
  
  public void setMinorGridlines(SingleChildRecord minorGridlines) {
    this.minorGridlines = minorGridlines;
  }
  
  public void setDelete(BooleanValueElement2 delete) {
    this.delete = delete;
  }
  
  /**
   * Fields are public and start null; attachChild fills each one only through its setter when the
   * matching tag arrives, so a null field means that child never appeared.
   */
  public SizedElement majorUnit;
  public SingleChildRecord minorGridlines;
  public ValueElement23 minorTickMark;
  public SizedElement minorUnit;
  public ListElement extLst;
  public NumberFormatElement numFmt;
  public FallbackElement34 scaling;
  public ValueElement40 tickLblPos;
  public ElementContainer5 title;
  public ObjectDispatcher txPr;
  public ShapePropertyElement spPr;
  public CrossBetweenElement crossBetween;
  public FallbackElement29 dispUnits;
  public BooleanValueElement2 delete;
  public LongValueElement2 axId;
  public ValueElement8 axPos;
  public LongValueElement2 crossAx;
  public ValAttributeElement2 crosses;
  /**
   * crossesAt holds tag 575's DoubleValueElement, separate from crosses, which holds tag 574's
   * ValAttributeElement2; both can be set at once.
   */
  public DoubleValueElement crossesAt;
  public SingleChildRecord majorGridlines;
  public ValueElement23 majorTickMark;
}
