/*
 * Parser element that collects PivotCacheField children into a list and records an optional count
 * attribute. attachChild keeps only children in namespace 28 with id 421; all others go to
 * ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ItemListElement7 extends ElementBase{

    public Long count;
    public List items;

    public ItemListElement7(int namespaceId, int nameId)
    {
        super(namespaceId, nameId);
    }
    
    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 childElement3)
    {
        if (namespaceId == 28)
        {
            switch (nameId)
            {
                case 421:
                    // The child must be a PivotCacheField or the cast throws ClassCastException.
                    this.addItem((PivotCacheField)childElement3);
                    break;
                default:
                    super.attachChild(namespaceId, nameId, childElement3);
                    break;
            }
        }
        else
        {
            super.attachChild(namespaceId, nameId, childElement3);
        }
    }

    public void setCount(Long count)
    {
        this.count = count;
    }

    public void addItem(PivotCacheField item)
    {
        // Created on the first item, so items stays null when none arrive.
        if (items == null)
        {
            items = new ArrayList();
        }
        items.add(item);
    }
    
    @Override
    public void startElement(String namespaceUri, String localName, String qualifiedName, Attributes attributes)
    {
        String countStr = attributes.getValue("count");
        if (countStr != null)
        {
            // Read before the base class handles the start tag; an absent count leaves the field
            // null.
            this.setCount(getLong(countStr));
        }
        
        super.startElement(namespaceUri, localName, qualifiedName, attributes);
    }

}
