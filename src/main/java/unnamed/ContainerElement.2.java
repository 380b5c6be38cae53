package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Element that collects its known child elements into a list.
 */
public class ContainerElement extends ElementBase {
  /**
   * Null until the first listed child arrives; it never holds an empty list.
   */
  public List children;

  public ContainerElement(int protocolId, int typeId) {
    super(protocolId, typeId);
  }

  @Override
  public void onChildElement(int protocolId, int typeId, ChildElement3 element) {
    // Only protocol 35 children with one of the listed type ids are collected, appended in arrival
    // order with duplicates kept.
    switch(protocolId)
    {
      case 35:
        switch(typeId)
        {
          case 215:
            {
              // Every listed case casts, so an element that is not an ElementBase throws
              // ClassCastException.
              addChild((ElementBase)element);
              return;
            }
          case 332:
            {
              addChild((ElementBase)element);
              return;
            }
          case 485:
            {
              addChild((ElementBase)element);
              return;
            }
          case 528:
            {
              addChild((ElementBase)element);
              return;
            }
          case 623:
            {
              addChild((ElementBase)element);
              return;
            }
          case 635:
            {
              addChild((ElementBase)element);
              return;
            }
          case 738:
            {
              addChild((ElementBase)element);
              return;
            }
          case 739:
            {
              addChild((ElementBase)element);
              return;
            }
          case 757:
            {
              addChild((ElementBase)element);
              return;
            }
          case 810:
            {
              addChild((ElementBase)element);
              return;
            }
          case 944:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1024:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1081:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1146:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1417:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1441:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1510:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1568:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1705:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1853:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1868:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1911:
            {
              addChild((ElementBase)element);
              return;
            }
          case 1912:
            {
              addChild((ElementBase)element);
              return;
            }
        }
      // Reached for other protocols and also, because the inner switch has no break, for unlisted
      // type ids of protocol 35; both go to the base class.
      default:
        {
          super.onChildElement(protocolId, typeId, element);
        }
    }
  }

  public void addChild(ElementBase child) {
    // The list is created on the first child, so a container with nothing collected has null
    // children.
    if (children == null)
    {
      children = new ArrayList();
    }
    children.add(child);
  }

}
