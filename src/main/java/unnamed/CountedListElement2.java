package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * A {@link CountedListElement2} holds a count attribute and a list of child items.
 */
public class CountedListElement2 extends ElementBase {
    /**
     * Constructs an {@link CountedListElement2} object.
     */
    public CountedListElement2(int level, int id) {
        super(level, id);
    }

    /**
     * Stays null until the first item arrives, so an element with no items never allocates a list.
     */
    public List items;

    public void addItem(CountedItem value) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(value);
    }

    /**
     * Processes a given child element.
     * <p>
     * If it is not handled here, then it is given to the super class for assimilation.
     */
    @Override
    public void attachChild(int tableID, int tokenID, ChildElement3 child) {
        // Table 28, token 1524 is appended as an item, and duplicates are kept. Other pairs go to
        // the superclass.
        switch (tableID) {
            case 28:
                switch (tokenID) {
                    case 1524:
                        addItem((CountedItem) child);
                        return;
                    default: // do nothing
                }
                break;
            default: // do nothing
        }
        super.attachChild(tableID, tokenID, child);
    }

    /**
     * Read from the attribute and never checked against the number of items.
     */
    public Long count;

    public void setCount(Long value) {
        this.count = value;
    }

    @Override
    public void startElement(String uri, String local, String qname, Attributes attributes) {
        {
            String val = attributes.getValue("count");
            if (val != null) {
                setCount(getLong(val));
            }
        }
        super.startElement(uri, local, qname, attributes);
    }
}
