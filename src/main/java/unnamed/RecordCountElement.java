/*
 * Parses an XML element that carries a count attribute and a list of child items. startElement
 * reads the optional count before the superclass handles the start tag, and readChild appends each
 * child with namespace 28 and tag 1539 to countedItems, leaving all other children to the
 * superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class RecordCountElement extends XmlElement3
{
    // fields
    public List countedItems;
    public Long count;
    
    // constructors
    public RecordCountElement(int namespace, int tag)
    {
        super(namespace, tag);
    }

    // attribute setters
    public void setCount(Long count)
    { this.count = count; }

    // mutator methods
    public void addItem(FieldSubtotals item)
    {
        // The list is created on first use, so countedItems stays null when no matching child
        // arrives.
        if (this.countedItems == null)
            this.countedItems = new ArrayList();
        this.countedItems.add(item);
    }
    
    // XmlElement3 overrides
    /**
     * 
     * @see unnamed.XmlElement3#readChild(int, int, unnamed.ChildElement3)
     */
    @Override
    public void readChild(int namespace, int tag, ChildElement3 child)
    {
        switch (namespace)
        {
        default:
            break;
        case 28:
            switch (tag)
            {
            case 1539:
                addItem((FieldSubtotals) child);
                return;
            }
        }
        super.readChild(namespace, tag, child);
    }
    /**
     * 
     * @see unnamed.XmlElement3#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String value = attributes.getValue("count");
        // A missing attribute leaves count as it was, null unless set before.
        if (value != null)
            setCount(this.getLong(value));
        super.startElement(uri, localName, qName, attributes);
    }
}
