/*
 * Collects TableColumnElement children under the code pair 28 and 1856 into a list created on
 * first use, and reads the count attribute through getLong. The count is stored as given and never
 * checked against the number of entries collected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ItemListElement6 extends ElementBase {

    public Long count;
    public List entries;

    public ItemListElement6(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 object) {
        if (namespaceId == 28) {
            switch (nameId) {
                case 1856:
                    addEntry((TableColumnElement) object);
                    return;
            }
        }
        super.attachChild(namespaceId, nameId, object);
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void addEntry(TableColumnElement col) {
        // Stays null when no entries arrive.
        if (this.entries == null) {
            this.entries = new ArrayList();
        }
        this.entries.add(col);
    }

    @Override
    public void startElement(String string, String string1, String string2, Attributes atrbts) {
        Object object = atrbts.getValue("count");
        if (object != null) {
            // count stays null when the attribute is absent.
            setCount(this.getLong((String) object));
        }

        super.startElement(string, string1, string2, atrbts);
    }
}
