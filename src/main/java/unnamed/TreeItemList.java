/*
 * A spreadsheet drawing (wsDr): collects its absolute, one-cell and two-cell anchors (element ids
 * 189, 1349 and 1968 in namespace 7) into one lazily created list, in arrival order. Any other
 * child goes to the base class handling.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TreeItemList extends ElementBase {
    public List items;

    public TreeItemList(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 7) {
            switch(elementId) {
            case 189:
                this.addItem((XmlElement3) child);
                return;
            case 1349:
                this.addItem((XmlElement3) child);
                return;
            case 1968:
                this.addItem((XmlElement3) child);
                return;
            }
        }

        super.attachChild(namespaceId, elementId, child);
    }

    public void addItem(XmlElement3 item) {
        // The list stays null until the first item arrives, so readers of the public items field
        // must allow for null.
        if(this.items == null) {
            this.items = new ArrayList();
        }

        this.items.add(item);
    }
}
