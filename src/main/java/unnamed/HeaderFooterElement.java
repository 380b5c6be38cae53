/*
 * Routes children of one namespace id into the header, footer and floating-shape fields by element
 * id. All other children go to XmlElement3.
 */
package unnamed;

public class HeaderFooterElement extends XmlElement3 {
  public ElementContainer header;
  public ElementContainer footer;

  public SingleChildElement floatingShape;

  public HeaderFooterElement(int t, int s) {
    super(t, s);
  }

  @Override
  public void attachChild(int namespaceId, int nameId, ChildElement3 elem) {
    // Each matched case casts and returns, so a child stored here is not also given to the
    // superclass. A child whose type does not fit its id throws ClassCastException.
    if (namespaceId == 16) switch (nameId) {
      case 1111: setFooter((ElementContainer) elem); return;
      case 766: setHeader((ElementContainer) elem); return;
      case 1114: setFloatingShape((SingleChildElement) elem); return;
    }
    super.attachChild(namespaceId, nameId, elem);
  }

  public void setFloatingShape(SingleChildElement floatingShape) {
    this.floatingShape = floatingShape;
  }

  public void setHeader(ElementContainer header) {
    this.header = header;
  }

  public void setFooter(ElementContainer footer) {
    this.footer = footer;
  }

}
