/*
 * Element handler that keeps children with namespace 24 and tag 823 in items, in arrival order,
 * and passes everything else to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SlideListElement extends ElementBase {

    public List items;

    public SlideListElement(int ns, int tagId) {
        super(ns, tagId);
    }

    @Override
    public void attachChild(int ns, int tagId, ChildElement3 child) {
        switch (ns) {
            case 24:
                switch(tagId) {
                    case 823:
                        addItem((UriElementHandler)child);
                        return;
                }
                break;
        }
        super.attachChild(ns, tagId, child);
    }

    public void addItem(final UriElementHandler item) {
        // items stays null until the first matching child arrives, so readers must handle null.
        if (items == null) {
            items = new ArrayList();
        }
        this.items.add(item);
    }
}
