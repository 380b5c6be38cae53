/*
 * Collects children with namespace 13 and element 1632 into a list, in arrival order; every other
 * child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;

public class ItemListElement21 extends XmlElement3
{
  public java.util.List items;

  public ItemListElement21(int namespaceId, int elementId)
  {
    super(namespaceId, elementId);
  }

  @Override
  public void attachChild(int namespaceId, int elementId, ChildElement3 child)
  {
    if (namespaceId == 13)
    {
      switch (elementId)
      {
        // The child is cast without a check, so it must be a CustomXmlUriElement.
        case 1632:
          addItem((CustomXmlUriElement)child);
          break;
        default:
          super.attachChild(namespaceId, elementId, child);
      }
    }
    else
    {
      super.attachChild(namespaceId, elementId, child);
    }
  }

  public void addItem(CustomXmlUriElement item)
  {
    // The list is created on the first item, so an element without such children keeps items null
    // rather than empty.
    if (this.items == null)
    {
      this.items = new ArrayList();
    }
    this.items.add(item);
  }
}
