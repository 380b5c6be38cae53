package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects ListItemElement children in document order.
 */
public class ItemListElement15 extends XmlElement3
{
  public List items;

  public ItemListElement15(int namespaceId, int localNameId)
  {
    super(namespaceId, localNameId);
  }

  @Override
  public void handleChild(int namespaceId, int localNameId, ElementNode item)
  {
    switch (namespaceId)
    {
    case 28:
      switch (localNameId)
      {
      case 1526:
        addItem((ListItemElement)item);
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
  public void addItem(ListItemElement item)
  {
    if (this.items == null)
    {
      this.items = new ArrayList();
    }
    this.items.add(item);
  }
}
