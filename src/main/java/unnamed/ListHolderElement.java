/*
 * Element that gathers children of namespace 24, name 1718 into the items list as
 * ShowAttributesElement instances. createChild builds that type for the same pair, so the cast in
 * attachChild holds for children created here. All other pairs go to the superclass in both
 * methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListHolderElement extends ElementBase {

    public List items;

    public ListHolderElement(int a_nNamespace, int a_nName) {
        super(a_nNamespace, a_nName);
    }

    @Override
    public void attachChild(int a_nNamespace, int a_nName, ChildElement3 a_child) {
        switch (a_nNamespace) {
            case 24:
                switch (a_nName) {
                    case 1718:
                        {
                        addItem((ShowAttributesElement) a_child);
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
     * items is created on the first add and stays null if no matching child arrives. Entries keep
     * arrival order, and duplicates are allowed.
     */
    public void addItem(ShowAttributesElement a_item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(a_item);
    }

    @Override
    public ChildElement3 createChild(int a_nNamespace, int a_nName) {
        // This must match handleChild, which casts the ShowAttributesElement built here.
        switch (a_nNamespace) {
            case 24:
                switch (a_nName) {
                    case 1718:
                        return new ShowAttributesElement(a_nNamespace, a_nName);
                    default: break;
                }
                break;
            default: break;
        }
        return super.createChild(a_nNamespace, a_nName);
    }
}
