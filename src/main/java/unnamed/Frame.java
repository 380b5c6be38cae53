/*
 * Collects parsed child elements into public fields: handleChild matches a namespace and id pair,
 * casts the value to the expected type and passes it to a setter or to addItem, and hands
 * unmatched pairs, or any namespace other than 1, to the superclass. Setters overwrite, so a
 * repeated child keeps only the last value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Frame extends XmlElement3
{
    public String name;
    public ListElement frame;
    public List items;
    public LongValueElement2 anchor;

    public Frame(int ns, int id)
    {
        super(ns, id);
    }

    @Override
    public void handleChild(int ns, int id, ChildElement3 value)
    {
        switch (ns)
        {
            case 1:
                switch (id)
                {
                    case 824:
                        setFrame((ListElement)value);
                        return;

                    case 898:
                        setName(((XmlElement3)value).getText());
                        return;

                    case 1484:
                        addItem((NumberPoint)value);
                        return;

                    case 1485:
                        setAnchor((LongValueElement2)value);
                        return;
                }

                break;
        }

        super.handleChild(ns, id, value);
    }

    public void setFrame(ListElement frame)
    {
        this.frame = frame;
    }

    public void addItem(NumberPoint item)
    {
        // Created on first add, so items stays null when no item child arrives; order follows
        // arrival.
        if (items == null)
        {
            items = new ArrayList();
        }
        
        items.add(item);
    }

    public void setAnchor(LongValueElement2 anchor)
    {
        this.anchor = anchor;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
