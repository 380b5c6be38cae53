/*
 * Parsed element that keeps its child with index 930 under sub-type 0 as a UriContainer header
 * instead of passing it on; every other child goes to ElementBase.
 */
package unnamed;

public class TypedRecord2 extends ElementBase {
  public UriContainer header;

  public TypedRecord2(final int idx, final int parentIdx) {
    super(idx, parentIdx);
  }

  @Override
  public void attachChild(final int subType, final int idx, final ChildElement3 ied) {
    if(subType == 0) {
      switch(idx) {
      case 930:
        setHeader((UriContainer) ied);
        return;
      default:
        break;
      }
    }
    super.attachChild(subType, idx, ied);
  }

  public void setHeader(UriContainer header) {
    this.header = header;
  }
}
