/*
 * Gathers ItemElement children (namespace 28, code 1346) into a list in arrival order; other
 * children go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement18
    extends ElementBase
{
    public ItemListElement18(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        if(namespace == 28)
            switch(element)
            {
            case 1346: 
                addItem((ItemElement)child);
                return;
            }
        super.attachChild(namespace, element, child);
    }

    public void addItem(ItemElement item)
    {
        // The list is created on the first item, so items is null rather than empty when none
        // arrived.
        if(items == null)
            items = new ArrayList();
        items.add(item);
    }

    public List items;
}
