/*
 * XML element holding two namespace-0 children: type 1198 as the primary PassThroughElement3 and
 * 1368 as the secondary ThemeColorsElement. Later children of either type replace earlier ones,
 * and the rest go to the superclass.
 */
package unnamed;

public class TwoChildElement extends XmlElement3 {
  public PassThroughElement3 primaryChild;
  public ThemeColorsElement secondaryChild;
  
  public TwoChildElement(int ns, int type) {
    super(ns, type);
  }

  @Override
  public void attachChild(int ns, int type, ChildElement3 me) {
    switch(ns) {
    case 0:
      switch(type) {
      case 1368:
        this.setSecondaryChild(((ThemeColorsElement)me));
        return;
      case 1198:
        this.setPrimaryChild(((PassThroughElement3)me));
        return;
      default:
        break;
      }
    default:
      break;
    }
    super.attachChild(ns, type, me);
  }

  
  public void setPrimaryChild(PassThroughElement3 primaryChild) {
    this.primaryChild = primaryChild;
  }

  
  public void setSecondaryChild(ThemeColorsElement secondaryChild) {
    this.secondaryChild = secondaryChild;
  }
}
