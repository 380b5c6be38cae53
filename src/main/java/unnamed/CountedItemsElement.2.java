package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Handle a CountedItems data element.
 */
public class CountedItemsElement
    extends XmlElement3
{
    //---------------------------------------------------------------------

    //
    // Member Variables
    //
    
    public Long count;
    
    /**
     * This list stays null until the first item is added.
     */
    public List items;

    //---------------------------------------------------------------------
    
    public CountedItemsElement(final int namespace, final int localName) {
        super(namespace, localName);
    }
    
    //---------------------------------------------------------------------
    
    @Override
    public void handleChild(final int nsUri,
                               final int localName,
                               final ChildElement3 child) {
        
        // Only child 1859 in namespace 28 is collected as an item. All other children are passed
        // to the base class.
        if (nsUri == 28) {
            switch(localName) {
            case 1859:
                addItem((RelationshipElement7)child);
                return;
            }
        }

        super.handleChild(nsUri, localName, child);
    }

    //---------------------------------------------------------------------
    
    public void setCount(final Long value) {
        count = value;
    }
    
    //---------------------------------------------------------------------
    
    public void addItem(final RelationshipElement7 item) {
        if (null == items) {
            items = new ArrayList();
        }
        
        items.add(item);
    }
    
    //---------------------------------------------------------------------
    
    @Override
    public void startElement(final String uri,
                             final String localName,
                             final String qname,
                             final Attributes attributes) {
        // The count attribute is optional. When it is absent, count stays null.
        String countVal = attributes.getValue("count");
        
        if (null != countVal) {
            setCount(getLong(countVal));
        }
        
        // The attribute is read before the base class handles the start of the element.
        super.startElement(uri, localName, qname, attributes);
    }
}
