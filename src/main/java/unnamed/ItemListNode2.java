/*
 * Accumulates repeated list-item children in parse order and records the optional count attribute
 * of the opening tag, and anything else goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ItemListNode2 extends ElementBase {
    public List items;
    public Long count;

    @Override
    public void attachChild(int nsId, int elementId, ChildElement3 child) {
        if (nsId == 28) {
            switch (elementId) {
                case 1380:
                    this.addItem((MarkupElement200) child);
                    return;
            }
        }

        super.attachChild(nsId, elementId, child);
    }

    /**
     * The list is created on the first item, so items stays null, not empty, for an element with
     * no such children.
     */
    public void addItem(MarkupElement200 in) {
        if (this.items == null) {
            this.items = new ArrayList();
        }

        this.items.add(in);
    }

    public void setCount(Long in) {
        this.count = in;
    }

    public ItemListNode2(int nsId, int elementId) {
        super(nsId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value;
        // count is stored as written and is never checked against the number of items actually
        // added.
        if ((value = attributes.getValue("count")) != null) {
            this.setCount(this.getLong(value));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
