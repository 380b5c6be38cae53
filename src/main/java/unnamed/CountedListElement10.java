/*
 * Element that gathers MarkupElement138 children, recognised by prefix id 948 in namespace 28, into
 * items and reads an optional count attribute through getLong. Nothing ties count to the number of
 * items actually added, so the two can differ.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element holding a counted list of child items.
 */

public class CountedListElement10 extends ElementBase {
    /*
     * The list of items comprising this list.
     */
    public List items;
    /*
     * The number of items in this list.
     */
    public Long count;

    public CountedListElement10(int qName, int namespaceId) {
        super(qName, namespaceId);
    }

    @Override
    public void attachChild(int namespaceId, int prefixId, ChildElement3 child) {
        switch (namespaceId) {
            case 28:
                switch (prefixId) {
                    case 948:
                        // A child with this id that is not an MarkupElement138 throws
                        // ClassCastException.
                        addItem((MarkupElement138) child);
                        return;
                }
        }

        super.attachChild(namespaceId, prefixId, child);
    }

    /**
     * Sets the count
     */
    public void setCount(Long count) {
        this.count = count;
    }

    public void addItem(MarkupElement138 oItem) {
        // items is created on first use, so it stays null when no item arrives.
        if(items == null)
            items = new ArrayList();

        items.add(oItem);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes oAttrs) {
        String attr = null;
        // Without a count attribute, count stays null rather than zero.
        if ((attr = oAttrs.getValue("count")) != null)
            setCount(getLong(attr));

         super.startElement(uri, localName, qName, oAttrs);
    }
}
