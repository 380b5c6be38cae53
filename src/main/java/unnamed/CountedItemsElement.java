/*
 * Collects child elements of two kinds into one shared list and records an optional "count"
 * attribute while an XML element is parsed. The SAX start callback reads the attribute before
 * handing on to the base class. The parent then passes each finished child through addChild, which
 * appends the two recognised kinds in arrival order and forwards any other child to the base
 * class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedItemsElement extends XmlElement3 {

    /**
     * Mixed list of ItemElement and RelationshipElement7 objects in document order; it stays null
     * until the first such child arrives.
     */
    public List items;

    public Long count;

    public CountedItemsElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void addItem(ItemElement item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }

    public void addItem(RelationshipElement7 item) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }

    public void setCount(Long count) {
        this.count = count;
    }

    @Override
    public void addChild(int namespaceId, int elementId, ChildElement3 child) {
        // Only elements 628 and 1859 of namespace 28 are collected; other children go to the base
        // class.
        if (namespaceId == 28) {
            switch (elementId) {
            case 628:
                addItem((ItemElement) child);
                return;
            case 1859:
                addItem((RelationshipElement7) child);
                return;
            }
        }
        super.addChild(namespaceId, elementId, child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // A missing attribute leaves count unchanged, so it is null on a new element rather than
        // zero.
        String count = attributes.getValue("count");
        if (count != null) {
            setCount(getLong(count));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
