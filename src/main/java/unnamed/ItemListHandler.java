/*
 * Parses a list element: its count attribute is read from the start tag, then each
 * CountAttrHandler child is added to items in arrival order. The code never compares count with
 * the number of items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ItemListHandler extends ElementBase {
    public ItemListHandler(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        switch (namespaceId) {
            case 28:
                switch (elementId) {
                    case 845:
                        addItem((CountAttrHandler) child);
                        return;
                    default:
                        break;
                }
                // unhandled children fall through to the superclass
            default:
                super.attachChild(namespaceId, elementId, child);
                return;
        }
    }

    /**
     * items is created lazily. It stays null, not empty, when no matching child arrives.
     */
    public void addItem(CountAttrHandler countAttrHandler) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(countAttrHandler);
    }

    public void setCount(Long count) {
        this.count = count;
    }

    /**
     * getLong comes from ElementBase. If count is absent it stays null.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("count");
        if (value != null) {
            setCount(getLong(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public List items;
    public Long count;
}
