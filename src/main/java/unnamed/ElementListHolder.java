/*
 * Collects children with id 540 in namespace 24 into the items list and passes every other child
 * to the superclass. items stays null until the first such child arrives, and each child is cast
 * to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ElementListHolder extends XmlElement3
{
    public List items;

    public ElementListHolder(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child)
    {
        if (namespaceId == 24)
            switch (elementId) {
                default:
                    break;
                case 540:
                    addItem((XmlElement3)child);
                    return;
            }
        super.attachChild(namespaceId, elementId, child);
    }

    public void addItem(XmlElement3 item) {
        if (this.items == null)
            this.items = new ArrayList();
        this.items.add(item);
    }
}
