/*
 * Element node that gathers Block children with namespace 35, element 277 into entries; every
 * other child is handled by ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListBlock extends ElementBase {
    public List entries;

    public ListBlock(int ns, int el) {
        super(ns, el);
    }

    @Override
    public void attachChild(int ns, int el, ChildElement3 child) {
        switch (ns) {
            // The cast to Block throws for any other child type under this id; unmatched ids fall
            // through both switches to the base call.
            case 35:
                switch (el) {
                    case 277:
                        addEntry((Block) child);
                        return;
                    default:
                }
            default:
        }
        super.attachChild(ns, el, child);
    }

    public void addEntry(Block entry) {
        // Created lazily, so entries stays null until the first matching child arrives.
        if(this.entries == null) {
            this.entries = new ArrayList();
        }
        this.entries.add(entry);
    }
}
