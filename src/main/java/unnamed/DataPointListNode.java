/*
 * Follows the same pattern as ItemListNode2, but for children with id 845 in namespace 28. Each
 * one is appended to items in arrival order, and the count attribute is kept separately.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class DataPointListNode extends ElementBase {
    public List items;
    public Long count;

    public DataPointListNode(int nsId, int elementId) {
        super(nsId, elementId);
    }

    @Override
    public void attachChild(int nsId, int elementId, ChildElement3 child) {
        if (nsId == 28) {
            switch (elementId) {
                case 845:
                    this.addItem((CountAttrHandler) child);
                    return;
            }
        }

        super.attachChild(nsId, elementId, child);
    }

    /**
     * Lazy creation leaves items null until the first child arrives, so callers must check for
     * null before iterating.
     */
    public void addItem(CountAttrHandler in) {
        if (this.items == null) {
            this.items = new ArrayList();
        }

        this.items.add(in);
    }

    public void setCount(Long in) {
        this.count = in;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value;
        // getLong does the parsing, and the value is never compared with items.size().
        if ((value = attributes.getValue("count")) != null) {
            this.setCount(this.getLong(value));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
