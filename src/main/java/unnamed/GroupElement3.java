/*
 * An element that collects certain children into a list in the order they arrive and passes every
 * other child to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupElement3 extends ElementBase {
  public List children;

  public GroupElement3(int paramParentID, int paramID) {
    super(paramParentID, paramID);
  }

  public void addChild(ElementBase paramSpottyElement) {
    if (this.children == null)
      this.children = new ArrayList(); 
    this.children.add(paramSpottyElement);
  }
  
  /**
   * Only group 28 with one of the listed codes is added here; any other pair goes to
   * ElementBase.handleChild.
   */
  public void attachChild(int namespaceId, int nameId, ChildElement3 paramChildElement) {
    if (namespaceId == 28) {
      switch (nameId) {
        case 294:
        case 470:
        case 516:
        case 541:
        case 825:
        case 841:
        case 1016:
        case 1255:
        case 1360:
        case 1634:
        case 1664:
        case 1799:
        case 1848:
        case 1982:
        case 2032:
          addChild((ElementBase)paramChildElement);
          return;
      } 
    }
    super.attachChild(namespaceId, nameId, paramChildElement);
  }
}
