package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Collects item children and the "r" attribute. items stays null until the first item arrives.
 */
public class RefListHandler
    extends ElementBase
{

    public List items;
    public String ref;

    public RefListHandler(int operation, int iid) {
        super(operation, iid);
    }

    /**
     * Collects the item children; all others are passed to the base class.
     */
    @Override
    public void attachChild(int operation, int iid, ChildElement3 attached) {
        // Only item id 452 under operation 28 is kept; everything else goes to the base class.
        if (operation == 28) {
            switch (iid) {
                case 452: {
                    addItem((DeletableItemElement) attached);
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
     * @param value allowed object is {@link DeletableItemElement }
     */
    public void addItem(final DeletableItemElement value) {
        // Created lazily and kept in arrival order.
        if (items == null) {
            items = new ArrayList();
        }
        items.add(value);
    }

    /**
     * Sets the value of the ref property.
     */
    public void setRef(String v) {
        ref = v;
    }

    /**
     * Reads the r attribute.
     *
     * @see org.xml.sax.ContentHandler#startElement(java.lang.String,
     * java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(String s,
                             String sl,
                             String qualifiedName,
                             Attributes atts) {
        // When the attribute is absent, ref keeps its previous value. It is read before the base
        // class handles the element.
        String ref = atts.getValue("r");
        if (ref != null) {
            setRef(ref);
        }
        super.startElement(s, sl, qualifiedName, atts);
    }

}
