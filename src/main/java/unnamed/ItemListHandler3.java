/*
 * Gathers ItemListNode2 children with id 1376 in namespace 28 into a list, in attach order. It
 * also reads an optional unqualified count attribute at element start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ItemListHandler3 extends ElementBase {

    public Long count;
    /**
     * Stays null until the first item arrives. count comes from the attribute as given and is not
     * compared with the number of items.
     */
    public List items;

    public ItemListHandler3(int namespace, int element) {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child) {
        if (namespace == 28) {
            switch (element) {
                case  1376:
                    addItem(((ItemListNode2) child));
                    return;
            }
        }
        super.attachChild(namespace, element, child);
    }

    public void setCount(Long value) {
        this.count = value;
    }

    public void addItem(ItemListNode2 item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        {
            String v = attributes.getValue("count");
            if (v != null) {
                setCount((getLong(v)));
            }
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
