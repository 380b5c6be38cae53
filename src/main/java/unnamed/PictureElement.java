/*
 * Holds two XmlElement3 children and a ClipPath, which a parent fills in through attachChild by
 * routing on two integer codes; any other pair of codes goes to ElementBase.
 */
package unnamed;

public class PictureElement extends ElementBase {
  public XmlElement3 primary;

  public XmlElement3 secondary;

  public ClipPath clipPath;

  public PictureElement(int paramInt1, int paramInt2) {
    super(paramInt1, paramInt2);
  }

  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramElementNode) {
    // Only first code 16 is handled here. For example, (16, 766) sets primary, (16, 1517) sets
    // clipPath and (16, 661) falls through to secondary, while (16, 5) or (3, 766) go to
    // ElementBase.
    switch (paramInt1) {
      default:
        super.attachChild(paramInt1, paramInt2, paramElementNode);
        return;
      case 16:
        break;
    }
    switch (paramInt2) {
      default:
        super.attachChild(paramInt1, paramInt2, paramElementNode);
        return;
      case 766:
        // The cast throws ClassCastException if the node is not of the expected type.
        setPrimary((XmlElement3) paramElementNode);
        return;
      case 1517:
        setClipPath((ClipPath) paramElementNode);
        return;
      case 661:
        break;
    }
    setSecondary((XmlElement3) paramElementNode);
  }

  public void setPrimary(XmlElement3 paramShading) {
    this.primary = paramShading;
  }

  public void setClipPath(ClipPath paramClipPath) {
    this.clipPath = paramClipPath;
  }

  public void setSecondary(XmlElement3 paramShading) {
    this.secondary = paramShading;
  }
}
