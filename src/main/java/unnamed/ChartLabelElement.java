/*
 * Holds the parsed children of a chart label element. attachChild stores four known child kinds of
 * package 1, chosen by chunk ID, into public fields and passes every other child to XmlElement3.
 * createChild builds a SizeInfo for chunk 1969, so the later cast in attachChild matches.
 */
package unnamed;

public class ChartLabelElement extends XmlElement3 {

  public SizeInfo tx;
  public ObjectDispatcher txPr;
  public ShapePropertyElement layout;
  public ShapeProperties spPr;

  public ChartLabelElement(int packageID, int chunkID) {
    super(packageID, chunkID);
  }

  @Override
  public void attachChild(int packageID,int chunkID,ChildElement3 newChild) {
    // Each matched case returns right after its setter, so a stored child never also reaches the
    // superclass. A repeated chunk replaces the earlier value. A child of another runtime type
    // throws ClassCastException at the cast.
    if (packageID == 1) {
      switch (chunkID) {
      case 1091:
        setLayout((ShapePropertyElement) newChild);
        return;
      case 1760:
        setSpPr((ShapeProperties) newChild);
        return;
      case 1969:
        setTx((SizeInfo) newChild);
        return;
      case 1976:
        setTxPr((ObjectDispatcher) newChild);
        return;
      default:
        break;
      }
    }
    super.attachChild(packageID, chunkID, newChild);
  }

  public void setSpPr(ShapeProperties spPr) {
    this.spPr = spPr;
  }

  public void setLayout(ShapePropertyElement layout) {
    this.layout = layout;
  }

  public void setTx(SizeInfo tx) {
    this.tx = tx;
  }

  /**
   * For chunk 1969 a SizeInfo is created, matching the cast in attachChild.
   */
  @Override
  public ChildElement3 createChild(int packageID, int chunkID) {
    if (packageID == 1) {
      switch (chunkID) {
      case 1969:
        return new SizeInfo(packageID, chunkID);
      default:
        break;
      }
    }
    return super.createChild(packageID, chunkID);
  }

  public void setTxPr(ObjectDispatcher txPr) {
    this.txPr = txPr;
  }
}
