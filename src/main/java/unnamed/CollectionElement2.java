/*
 * Collects StyleElement6 children in order into the items list and records the count attribute in
 * startElement. The count is stored as read and never compared with the number of items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CollectionElement2 extends ElementBase
{
    public List items;
    public Long count;

    public CollectionElement2(int i, int j)
    {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 element)
    {
        // Only the pair (28, 455) is added to items; any other child goes to ElementBase.
        if(i == 28)
            switch(j)
            {
            case 455: 
                addItem((StyleElement6)element);
                return;
            }
        super.attachChild(i, j, element);
    }

    public void setCount(Long long1)
    {
        count = long1;
    }

    public void addItem(StyleElement6 item)
    {
        // items stays null until the first item arrives, so callers must handle null rather than
        // an empty list.
        if(items == null)
            items = new ArrayList();
        items.add(item);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String value = attributes.getValue("count");
        if(value != null)
            setCount(getLong(value));
        super.startElement(uri, localName, qName, attributes);
    }
}
