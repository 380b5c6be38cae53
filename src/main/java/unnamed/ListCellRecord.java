/*
 * Collects every namespace 1, id 1432 child into items as a SeriesHandler, in arrival order; other
 * children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListCellRecord extends ElementBase {

    public List items;

    public ListCellRecord(int namespaceId, int elementId) {
        super(namespaceId, elementId);

    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 element) {
        switch (namespaceId) {
            case 1: {
                switch(elementId) {
                    case 1432: {
                        this.addItem((SeriesHandler) element);
                        return;
                    }

                }
            }
        }
        super.attachChild(namespaceId, elementId, element);
    }

    /**
     * The list is created on the first add, so items is null, not empty, when no such child
     * occurs.
     */
    public void addItem(SeriesHandler item) {
        if (items == null){
            items = new ArrayList();
        }
        items.add(item);
    }
}
