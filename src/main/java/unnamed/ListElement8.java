/*
 * Element handler that collects children from namespace 0, element 1484, as Gradient items in a
 * list that stays null until the first one arrives; other children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListElement8
  extends ElementBase
{
  public List items;
  
  public ListElement8(int namespace, int elementId)
  {
    super(namespace, elementId);
  }
  
  @Override
  public void attachChild(int namespace, int elementId, ChildElement3 ch)
  {
    if (namespace == 0) {
      switch (elementId)
      {
      case 1484: 
        addItem((Gradient)ch);
        return;
      }
    }
    super.attachChild(namespace, elementId, ch);
  }
  
  public void addItem(Gradient ch)
  {
    if (items == null) {
      items = new ArrayList();
    }
    items.add(ch);
  }
}
