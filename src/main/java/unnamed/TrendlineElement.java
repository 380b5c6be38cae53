/*
 * Gathers the children of a chart trendline element. attachChild maps twelve chunk IDs of package
 * 1 to typed fields, storing the name as the child's text, and passes any other child to
 * XmlElement3. createChild builds a LongValueElement2 for chunk 1352, so that cast holds. Every
 * other child comes from the superclass, so the remaining casts in attachChild depend on what the
 * superclass builds.
 */
package unnamed;

public class TrendlineElement extends XmlElement3 {

  public ListElement extLst;
  public ShapeProperties spPr;
  public String name;
  public DoubleValueElement backward;
  public BooleanElement dispEq;
  public BooleanElement dispRSqr;
  public DoubleValueElement forward;
  public DoubleValueElement intercept;
  public LongValueElement2 order;
  public ShortValueElement period;
  public ChartPartsElement trendlineLbl;
  public ValueElement2 trendlineType;

  public TrendlineElement(int packageID, int chunkID) {
    super(packageID, chunkID);
  }

  @Override
  public void attachChild(int packageID,int chunkID,ChildElement3 newChild) {
    // Each case returns right after storing, so a matched child never reaches the superclass and a
    // repeated chunk replaces the earlier value. A child whose runtime type differs from its cast
    // throws ClassCastException.
    if (packageID == 1) {
      switch (chunkID) {
      case 299:
        setBackward((DoubleValueElement) newChild);
        return;
      case 686:
        setDispEq((BooleanElement) newChild);
        return;
      case 687:
        setDispRSqr((BooleanElement) newChild);
        return;
      case 824:
        setExtLst((ListElement) newChild);
        return;
      case 906:
        setForward((DoubleValueElement) newChild);
        return;
      case 1051:
        setIntercept((DoubleValueElement) newChild);
        return;
      case 1255:
        // Only the child's text is kept for the name, not the child element itself.
        setName(((XmlElement3) newChild).getText());
        return;
      case 1352:
        setOrder((LongValueElement2) newChild);
        return;
      case 1397:
        setPeriod((ShortValueElement) newChild);
        return;
      case 1760:
        setSpPr((ShapeProperties) newChild);
        return;
      case 1964:
        setTrendlineLbl((ChartPartsElement) newChild);
        return;
      case 1965:
        setTrendlineType((ValueElement2) newChild);
        return;
      default:
        break;
      }
    }
    super.attachChild(packageID, chunkID, newChild);
  }

  public void setExtLst(ListElement extLst) {
    this.extLst = extLst;
  }

  public void setOrder(LongValueElement2 order) {
    this.order = order;
  }

  public void setTrendlineType(ValueElement2 trendlineType) {
    this.trendlineType = trendlineType;
  }

  public void setPeriod(ShortValueElement period) {
    this.period = period;
  }

  public void setTrendlineLbl(ChartPartsElement trendlineLbl) {
    this.trendlineLbl = trendlineLbl;
  }

  public void setSpPr(ShapeProperties spPr) {
    this.spPr = spPr;
  }

  /**
   * Only chunk 1352 gets a specific type here, so the cast to LongValueElement2 in attachChild holds.
   * The other types depend on the superclass.
   */
  @Override
  public ChildElement3 createChild(int packageID, int chunkID) {
    if (packageID == 1) {
      switch (chunkID) {
      case 1352:
        return new LongValueElement2(packageID, chunkID);
      default:
        break;
      }
    }
    return super.createChild(packageID, chunkID);
  }

  public void setBackward(DoubleValueElement backward) {
    this.backward = backward;
  }

  public void setForward(DoubleValueElement forward) {
    this.forward = forward;
  }

  public void setIntercept(DoubleValueElement intercept) {
    this.intercept = intercept;
  }

  public void setDispEq(BooleanElement dispEq) {
    this.dispEq = dispEq;
  }

  public void setDispRSqr(BooleanElement dispRSqr) {
    this.dispRSqr = dispRSqr;
  }

  public void setName(String name) {
    this.name = name;
  }
}
