/*
 * Element that collects children of namespace 35 and type 734 as items. createChild builds them as
 * ItemElement and attachChild appends them to items; every other pair goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ElementContainer extends ElementBase {

  public ElementContainer(int namespace, int elementType) {
    super(namespace, elementType);
  }

  @Override
  public void attachChild(int namespace, int elemType, ChildElement3 child) {
    switch (namespace) {
      case 35:
        switch (elemType) {
          case 734:
            addItem((ItemElement) child);
            return;
          default:
            break;
        }
        break;
      default:
        break;
    }
    super.attachChild(namespace, elemType, child);
  }

  /**
   * Created lazily by addItem, so it stays null when no item was ever attached; items keep their
   * attach order.
   */
  public List items;

  public void addItem(ItemElement item) {
    if (items == null) {
      items = new ArrayList();
    }
    items.add(item);
  }

  /**
   * This switch must match the one in attachChild, so that a child created here is routed back
   * into items when it is attached.
   */
  @Override
  public ChildElement3 createChild(int ns, int elementId) {
    switch (ns) {
      case 35:
        switch (elementId) {
          case 734:
            return new ItemElement(ns, elementId);
          default:
            break;
        }
        break;
      default:
        break;
    }
    return super.createChild(ns, elementId);
  }
}
