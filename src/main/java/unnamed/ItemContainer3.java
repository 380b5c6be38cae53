/*
 * Collects every namespace 35 child with code 800 into a list. All other children go to
 * DrawingObjectContainer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemContainer3 extends DrawingObjectContainer
{
    public List items;
    
    public ItemContainer3(final int ns, final int el) {
        super(ns, el);
    }
    
    @Override
    public void handleChildElement(final int ns, final int el, final ChildElement3 e) {
        if (ns == 35) {
            switch (el) {
                case 800: {
                    this.addItem((IdElement2)e);
                    return;
                }
            }
        }
        super.handleChildElement(ns, el, e);
    }
    
    /**
     * The list is created on first use and stays null if no matching child ever arrives. Items
     * keep their arrival order and duplicates are allowed.
     */
    public void addItem(final IdElement2 val) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(val);
    }
}
