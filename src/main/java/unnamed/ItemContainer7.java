/*
 * Collects group-16 children as they are attached: code 766 is appended to an ordered list, and
 * code 809 replaces a single payload field. Any other pair falls through to XmlElement3.attach.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemContainer7 extends XmlElement3
{
    public List<ElementContainer> items;
    public StyleElement8 payload;
    
    public ItemContainer7(final int n, final int n2) {
        super(n, n2);
    }
    
    @Override
    public void attach(final int n, final int n2, final ChildElement3 node) {
        switch (n) {
            case 16: {
                switch (n2) {
                    case 766: {
                        this.addItem((ElementContainer)node);
                        return;
                    }
                    case 809: {
                        this.setPayload((StyleElement8)node);
                        return;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
        super.attach(n, n2, node);
    }
    
    public void addItem(final ElementContainer elementContainer) {
        // items stays null until the first code-766 child arrives, so an element with none keeps a
        // null list; duplicates are kept in arrival order.
        if (this.items == null) {
            this.items = new ArrayList<ElementContainer>();
        }
        this.items.add(elementContainer);
    }
    
    public void setPayload(final StyleElement8 payload) {
        this.payload = payload;
    }
}
