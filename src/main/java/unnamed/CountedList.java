/*
 * Parses a list element that carries a count attribute and collects one kind of child into a list.
 * Other children, and the base class's handling of the attributes, still run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedList extends ElementBase {
    public List entries;
    /**
     * Holds the parsed count attribute, or null when it is absent; it is stored independently of
     * entries.
     */
    public Long count;

    public CountedList(int i, int i1) {
        super(i, i1);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        switch (namespaceId) {
            case 28:
                switch (nameId) {
                    case 1378:
                        addEntry((FieldInfoHandler) child);
                        return;
                }
                break;
        }
        super.attachChild(namespaceId, nameId, child);
    }

    public void addEntry(FieldInfoHandler entry) {
        // Created lazily, so with no matching children, entries stays null.
        if (entries == null) {
            entries = new ArrayList();
        }
        entries.add(entry);
    }

    public void setCount(Long long1) {
        count = long1;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String v = attributes.getValue("count");
        if (v != null) {
            setCount(getLong(v));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
