/*
 * An XML element that collects child sheets. A child with namespace 28 and element 1673 is cast to
 * WorkbookSheet2 and appended to items; all other children go to the parent class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListElement10 extends XmlElement3 {

    public ListElement10(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 28) {
            switch (elementId) {
                case 1673:
                    this.addItem((WorkbookSheet2) child);
                    break;
                default:
                    super.attachChild(namespaceId, elementId, child);
                    return;
            }
        } else {
            super.attachChild(namespaceId, elementId, child);
            return;
        }

    }

    public void addItem(WorkbookSheet2 item) {
        // items stays null until the first sheet arrives.
        if (this.items == null) {
            this.items = new ArrayList();
        }

        this.items.add(item);
    }

    public List items;
}
