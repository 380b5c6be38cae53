package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects children at level 4 with type 207 into `entries`, in arrival order. Other children go
 * to the base class.
 */
public class EntryListRecord extends ElementBase {
    public List entries;
    public EntryListRecord(int level, int type) {
        super(level, type);
    }

    @Override
    public void addChildElement(int level, int type, ChildElement3 element) {
        switch (level) {
            case 4:
                switch (type) {
                    case 207:
                        // The cast assumes the pair (4, 207) always carries an
                        // IndexedValueElement.
                        addEntry(((IndexedValueElement) element));
                        return;
                }
                break;
        }
        super.addChildElement(level, type, element);
    }

    public void addEntry(IndexedValueElement _list) {
            // the list is created lazily
            if (entries == null) {
                // entries stays null until the first entry arrives.
                entries = new ArrayList();
            }
            entries.add(_list);
    }

}
