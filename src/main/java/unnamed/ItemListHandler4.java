/*
 * Routes namespace-1 children by local id. Id 824 sets extent and id 1485 sets extension, each
 * replacing any earlier value. Id 1160 children are appended to entries in arrival order.
 * Everything else goes to the ElementBase handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListHandler4 extends ElementBase {
    public ChildList extent;
    /**
     * Null until the first 1160 child arrives, so callers must treat null as an empty list.
     */
    public List entries;
    public LongValueElement2 extension;

    public ItemListHandler4(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 childElement3) {
        switch (namespaceId) {
            case 1:
                // Other local ids in namespace 1 break out of this switch and fall into the outer
                // default.
                switch (nameId) {
                    case 824:
                        setExtent((ChildList) childElement3);
                        return;
                    case 1160:
                        addEntry((EntryListRecord) childElement3);
                        return;
                    case 1485:
                        setExtension((LongValueElement2) childElement3);
                        return;
                    default:
                        break;
                }
            default:
                super.attachChild(namespaceId, nameId, childElement3);
                return;
        }
    }

    public void setExtent(ChildList ChildList) {
        this.extent = ChildList;
    }

    public void addEntry(EntryListRecord entryListRecord) {
        if (this.entries == null) {
            this.entries = new ArrayList();
        }
        this.entries.add(entryListRecord);
    }

    public void setExtension(LongValueElement2 LongValueElement2) {
        this.extension = LongValueElement2;
    }
}
