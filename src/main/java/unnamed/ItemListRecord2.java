/*
 * Collects the SlideIdEntry children of group 24, element 1720 into a list in arrival order, and
 * leaves every other child to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListRecord2
        extends ElementBase {
    public ItemListRecord2(int groupId, int elementId) {
        super(groupId, elementId);
    }

    @Override
    public void attachChild(int groupId, int elementId, ChildElement3 child) {
        if (groupId == 24) {
            switch (elementId) {
                default:
                    break;
                case 1720:
                    this.addItem((SlideIdEntry) child);
                    return;
            }
        }
        super.attachChild(groupId, elementId, child);
    }

    public void addItem(SlideIdEntry slideIdEntry) {
        // The list is created on the first add, so items is null rather than empty when no entry
        // arrived. Duplicates are kept.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(slideIdEntry);
    }

    public List items;
}
