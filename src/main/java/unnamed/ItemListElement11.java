/*
 * Parser element that gathers children keyed (4, 1600) into a lazily created list. Every other
 * child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListElement11 extends ElementBase {
    public List items;

    public ItemListElement11(int u, int v) {
        super(u, v);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 ee) {
        switch (namespaceId) {
            case 4: {
                switch (nameId) {
                    case 1600: {
                        // Every child keyed (4, 1600) is a rule, which OpcodeFactory builds as a
                        // ConstraintElement.
                        this.addItem((ConstraintElement) ee);
                        return;
                    }
                }
            }
        }
        super.attachChild(namespaceId, nameId, ee);
    }

    public void addItem(ConstraintElement u) {
        // items stays null until the first matching child arrives.
        List u_items = this.items;
        if (u_items == null) {
            u_items = new ArrayList();
            this.items = u_items;
        }
        u_items.add(u);
    }

}
