/*
 * An element that gathers children of group 35 with code 529 into a list, which is created on the
 * first add, and passes all other children on to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement8 extends ElementBase {
  public List items;
  
  public ItemListElement8(int paramInt1, int paramInt2) {
    super(paramInt1, paramInt2);
  }
  
  public void attachChild(int namespaceId, int nameId, ChildElement3 paramChildElement) {
    if (namespaceId == 35) {
      switch (nameId) {
        case 529:
          addItem((CommentElement)paramChildElement);
          return;
      } 
    } 
    super.attachChild(namespaceId, nameId, paramChildElement);
  }
  
  /**
   * The list stays null until the first item, so readers must allow for null.
   */
  public void addItem(CommentElement paramCommentElement) {
    if (this.items == null)
      this.items = new ArrayList(); 
    this.items.add(paramCommentElement);
  }
}
