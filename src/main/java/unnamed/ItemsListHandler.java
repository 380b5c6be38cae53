/*
 * Collects the child elements found under one XML element into a lazily created list, and reads
 * that element's optional "count" attribute as a Long. Matching children go to the list; every
 * other child goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ItemsListHandler extends XmlElement3 {

    public List items;
    public Long count;

    public ItemsListHandler(int nSpace, int nId) {
        super(nSpace, nId);
    }

    @Override
    public void attachChild(int nSpace, int nId, ChildElement3 node) {
        // Only a child whose namespace and id match both constants is kept in the list; it is cast
        // to NamedFieldElement without a check. Every other child falls through to the superclass.
        if (nSpace == 0x1c) {
            switch (nId) {
                case 0x562:
                    addItem((NamedFieldElement) node);
                    return;
            }
        }
        super.attachChild(nSpace, nId, node);
    }

    public void addItem(NamedFieldElement item) {
        // The list stays null until the first matching child arrives, so an element with no such
        // children leaves items null rather than empty.
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);

    }

    public void setCount(Long newCount) {
        count = newCount;
    }

    @Override
    public void startElement(String namespace, String localName, String rawName, Attributes attributes) {
        String attrValue;
        // When the attribute is absent, count keeps its previous value, which is null for a new
        // handler.
        attrValue = attributes.getValue("count");
        if (attrValue != null)
            setCount(getLong(attrValue));
        super.startElement(namespace, localName, rawName, attributes);
    }
}
