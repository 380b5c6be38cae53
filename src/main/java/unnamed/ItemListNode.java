/*
 * Element node that appends children with uri code 35 and tag 695 to items in arrival order; all
 * other children go to ElementBase.addElement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListNode extends ElementBase {
  public List items;

  public ItemListNode(int uri, int tag) {
    super(uri, tag);
  }

  @Override
  public void addElement(int uri, int tag, ChildElement3 content) {
    if (uri == 35) {
      switch (tag) {
        case 695:
          addItem((BorderListElement) content);
          return;
        default:
          break;
      }
    }
    super.addElement(uri, tag, content);
  }

  public void addItem(BorderListElement item) {
    // items stays null until the first item arrives.
    if (items == null) {
      items = new ArrayList();
    }
    items.add(item);
  }
}
