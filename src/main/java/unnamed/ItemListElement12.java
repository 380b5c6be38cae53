/*
 * Collects one kind of child into a list and hands every other child to ElementBase.
 */
package unnamed;

import java.util.List;

public class ItemListElement12
  extends ElementBase
{
 
  public ItemListElement12(int namespaceId, int nameId) {
    super(namespaceId, nameId);
  }

  @Override
  public void attachChild(int namespaceId, int nameId, ChildElement3 element) {
    // Only namespaceId 24 with nameId 963 is kept, and that child is cast to OrientedPositionElement.
    if (namespaceId == 24) {
      switch (nameId) {
      case 963:
        addItem((OrientedPositionElement) element);
        return;
      default:
        // pass through
        }
      }
    super.attachChild(namespaceId, nameId, element);
    }

  /**
   * {@link OrientedPositionElement} items
   */
  public List items;
  
  /**
   * Add an item
   * @param element
   */
  public void addItem(OrientedPositionElement element)
  {
    // The list stays null until the first item arrives, so null means no items were added.
    if (items == null) {
      items = new java.util.ArrayList();
    }
    items.add(element);
  }
}
