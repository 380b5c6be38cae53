/*
 * Parses a list element that collects children of namespace 28 with id 944 as
 * PivotHierarchyElement items, in order, and reads its count attribute. The count is stored as
 * given and is never checked against the number of items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedListElement7 extends ElementBase
{
    public List items;
    public Long count;
    
    public CountedListElement7(int ns, int id)
    {
        super(ns, id);
    }
    
    @Override
    public void attachChild(int ns, int id, ChildElement3 s)
    {
        final int namespace = ns;
        
        if (namespace == 28)
        {
            switch(id)
            {
                case 944:
                    
                    addItem((PivotHierarchyElement)s);
                    
                    break;
                    
                default:

                    super.attachChild(ns, id, s);

                    break;
            }
        }
        else
        {
            super.attachChild(ns, id, s);
        }
    }

    public void setCount(Long count2)
    {
        count = count2;
    }

    public void addItem(PivotHierarchyElement phe)
    {
        // The list is created with the first item, so items stays null when there are none.
        if (items == null)
        {
            items = new ArrayList();
        }
        
        items.add(phe);
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String count_ATT = attributes.getValue("count");

        if (count_ATT != null)
        {
            // count stays null when the attribute is missing.
            setCount(getLong(count_ATT));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
