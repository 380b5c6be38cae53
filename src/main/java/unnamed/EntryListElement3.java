/*
 * Reads the count attribute through getLong when the element opens and gathers ImportElement
 * children into a list. The stored count is never compared with the number of entries actually
 * added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class EntryListElement3 extends ElementBase {
    public Long count;
    public List entries;

    public EntryListElement3(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        // Only the pair (28, 2051) becomes an entry. Other ids under 28 break out of the inner
        // switch and fall into default, which hands them to the base class.
        switch (namespaceId) {
            case 28:
                switch (nameId) {
                    case 2051:
                        addEntry((ImportElement) child);
                        return;
                    default:
                        break;
                }
            default:
                super.attachChild(namespaceId, nameId, child);
                return;
        }
    }

    public void setCount(Long l) {
        this.count = l;
    }

    public void addEntry(ImportElement entry) {
        // The list stays null until the first entry arrives, so readers must treat null as empty.
        if (this.entries == null) {
            this.entries = new ArrayList();
        }
        this.entries.add(entry);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("count");
        if (value != null) {
            setCount(getLong(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
