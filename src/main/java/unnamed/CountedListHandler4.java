/*
 * Collects child items and an optional count attribute for a list element while it is parsed.
 * startElement reads count before delegating to the base, and each child handled is checked for
 * namespace 28 and element 2088 and appended to items. All other children go to the base handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Handles a list of items with a count.
 */
public class CountedListHandler4
extends ElementBase
{
    /** A list of items. */
    public List items;

    /** The number items in the list. */
    public Long count;

    /**
     * Create a new handler.
     *
     */
    public CountedListHandler4(int nsIndex, int elemID)
    {
        super(nsIndex, elemID);
    }

    // javadoc inherited
    @Override
    public void handleChildElement(int elemNsIndex, int elemName, ChildElement3 elemHandler)
    {
        if (elemNsIndex == 28) {
            switch (elemName) {
            // Only this namespace and element pair is cast to ItemType; the cast fails if a
            // different handler arrives for it.
            case 2088 + 0:
                addItem((MarkupElement340) elemHandler);
                return;
            }
        }
        super.handleChildElement(elemNsIndex, elemName, elemHandler);
    }

    /**
     * Add an item.
     *
     * @param item The item to add.
     */
    public void addItem(MarkupElement340 item)
    {
        // The list is created on the first item, so items stays null for an element with no
        // matching children.
        if (items == null) {
            items = new ArrayList();
        }
        items.add(item);
    }

    /**
     * Set the number of items in the list.
     *
     * @param newCount The number of items in the list.
     */
    public void setCount(Long newCount)
    {
        count = newCount;
    }

    // javadoc inherited
    @Override
    public void startElement(String uri, String localName, String qname, Attributes attributes)
    {
        String temp = attributes.getValue("count");
        // count stays null when the attribute is absent; it is never compared with the size of
        // items.
        if (temp != null) {
            setCount(getLong(temp));
        }
        super.startElement(uri, localName, qname, attributes);
    }
}
