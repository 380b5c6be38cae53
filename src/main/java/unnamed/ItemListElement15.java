package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects MarkupElement242 children in document order.
 */
public class ItemListElement15 extends XmlElement3
{
  public List items;

  public ItemListElement15(int namespaceId, int localNameId)
  {
    super(namespaceId, localNameId);
  }

  @Override
  public void attachChild(int namespaceId, int localNameId, ChildElement3 item)
  {
    switch (namespaceId)
    {
    case 28:
      switch (localNameId)
      {
      case 1526:
        addItem((MarkupElement242)item);
        break;
      default:
        super.attachChild(namespaceId, localNameId, item);
      }break;
    default:
      super.attachChild(namespaceId, localNameId, item);
    }
  }

  /**
   * The list is created lazily, so items stays null when there are no children.
   */
  public void addItem(MarkupElement242 item)
  {
    if (this.items == null)
    {
      this.items = new ArrayList();
    }
    this.items.add(item);
  }
}
