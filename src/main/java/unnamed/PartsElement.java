/*
 * XML element keeping three namespace-16 children in fields: types 766 and 838 as element
 * containers and 915 as a geometry element. A later child of the same type overwrites the earlier
 * one, and all others go to the superclass.
 */
package unnamed;

public class PartsElement extends XmlElement3 {
  public ElementContainer firstPart;
  public ElementContainer secondPart;
  public GeometryElement thirdPart;
  
  public PartsElement(int ns, int type) {
    super(ns, type);
  }

  @Override
  public void attachChild(int ns, int type, ChildElement3 me) {
    switch(ns) {
    case 16:
      switch(type) {
      case 766:
        // The cast throws ClassCastException when the attached object lacks the slot's type.
        this.setFirstPart(((ElementContainer)me));
        return;
      case 915:
        this.setThirdPart(((GeometryElement)me));
        return;
      case 838:
        this.setSecondPart(((ElementContainer)me));
        return;
      default:
        break;
      }
    default:
      break;
    }
    super.attachChild(ns, type, me);
  }

  
  public void setThirdPart(GeometryElement thirdPart) {
    this.thirdPart = thirdPart;
  }

  
  public void setFirstPart(ElementContainer firstPart) {
    this.firstPart = firstPart;
  }

  
  public void setSecondPart(ElementContainer secondPart) {
    this.secondPart = secondPart;
  }
}
