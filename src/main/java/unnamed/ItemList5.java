/*
 * Collects ColumnInfo children in order: handleChild sends namespace 28, element 508 to addItem
 * and everything else to ElementBase. The items list is created on the first add, so it stays null
 * until then.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemList5 extends ElementBase {
    public List items; // <ColumnInfo>

    public ItemList5(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 obj) {
        if (namespaceId == 28) {
            switch (elementId) {
                case 508:
                    addItem((ColumnInfo) obj);
                    return;

            }
        }
        super.attachChild(namespaceId, elementId, obj);
    }

    public void addItem(ColumnInfo columnInfo) {
        if (items == null)
            items = new ArrayList();
        items.add(columnInfo);
    }
}
