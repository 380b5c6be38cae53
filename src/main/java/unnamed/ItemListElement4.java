/*
 * Element that collects children of namespace 35, name 267 into the items list as ItemElement
 * instances, and passes every other pair to the superclass. This class has no createChild, so the
 * cast needs the superclass to produce an ItemElement for that pair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement4 extends ElementBase {
    public List items;

    public ItemListElement4(int a_nNamespace, int a_nName) {
        super(a_nNamespace, a_nName);
    }

    @Override
    public void attachChild(int a_nNamespace, int a_nName, ChildElement3 a_child) {
        switch (a_nNamespace) {
            case 35:
                switch (a_nName) {
                    case 267:
                        {
                        addItem((ItemElement) a_child);
                        return;
                        }
                    default: break;
                }
                break;
            default: break;
        }
        super.attachChild(a_nNamespace, a_nName, a_child);
    }

    /**
     * The list is created lazily, so items is null until the first item arrives. Order and
     * duplicates are preserved.
     */
    public void addItem(ItemElement a_item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(a_item);
    }

    
}
