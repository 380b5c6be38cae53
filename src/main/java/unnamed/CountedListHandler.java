package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Collects item children and the "count" attribute. items stays null until the first item arrives.
 */
public class CountedListHandler
    extends ElementBase
{

    public List items;
    public Long count;

    public CountedListHandler(int operation, int iid) {
        super(operation, iid);
    }

    /**
     * Collects the item children; all others are passed to the base class.
     */
    @Override
    public void attachChild(int operation, int iid, ChildElement3 attached) {
        // Only item id 2088 under operation 28 is kept; everything else goes to the base class.
        if (operation == 28) {
            switch (iid) {
            case 2088: {
                addItem((MarkupElement340) attached);
                return;
            }
            default:
                break;
        }
        }

        // Everything didn't fit? Propagate.
        super.attachChild(operation, iid, attached);


    }

    /**
     * Adds an item to the list.
     *
     * @param value allowed object is {@link MarkupElement340 }
     *
     */
    public void addItem(final MarkupElement340 value) {
        // Created lazily and kept in arrival order.
        if (items == null) {
            items = new ArrayList();
        }
        items.add(value);
    }

    /**
     * Sets the value of the count property.
     */
    public void setCount(Long v) {
        count = v;
    }

    /**
     * Reads the count attribute.
     *
     * @see org.xml.sax.ContentHandler#startElement(java.lang.String,
     * java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(String s,
                             String sl,
                             String qualifiedName,
                             Attributes atts) {
        // When the attribute is absent, count keeps its previous value. It is read before the base
        // class handles the element.
        String count = atts.getValue("count");
        if (count != null) {
            setCount(getLong(count));
        }
        super.startElement(s, sl, qualifiedName, atts);
    }

}
