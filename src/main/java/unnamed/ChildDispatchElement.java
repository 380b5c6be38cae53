/*
 * Holds two typed child elements of an XML node. addChild sends namespace-2 children with local
 * ids 413 and 414 into the cNvPicPr and cNvPr fields, and passes every other child on to
 * XmlElement3.
 */
package unnamed;

public class ChildDispatchElement extends XmlElement3 {

  public ChildDispatchElement(final int namespace, final int local) {
    super(namespace, local);
  }

  public ResizableElement cNvPicPr;

  public AnchorInfo cNvPr;

  @Override
  public void addChild(final int namespace, final int local, final ChildElement3 element) {
    // The casts are unchecked, so a child of another class arriving under 413 or 414 throws
    // ClassCastException.
    if(namespace == 2) {
      switch(local) {
        case 413: {
          setCNvPicPr((ResizableElement) element);
          return;
        }
        case 414: {
          setCNvPr((AnchorInfo) element); // handler for cNvPr
          return;
        }
      }
    }

    super.addChild(namespace, local, element);
  }

  public void setCNvPicPr(final ResizableElement cNvPicPr) {
    this.cNvPicPr = cNvPicPr;
  }

  public void setCNvPr(final AnchorInfo cNvPr) {
    this.cNvPr = cNvPr;
  }
}
