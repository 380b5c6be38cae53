/*
 * Element object that appends every XmlElement3 child from namespace 16 with tag 766 to items in
 * arrival order; other children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListElement5 extends ElementBase
{
    /* ------------------------- constructors ------------------------- */
    public ListElement5(int ns, int tag)
    {
        super(ns, tag);
    }

    /* ----------------------------- methods ----------------------------- */
    @Override
    public void attachChild(int ns, int tag, ChildElement3 obj)
    {
        if (ns == 16)
        {
            switch (tag)
            {
                case 766:
                    addItem((XmlElement3) obj);
                    return;
            }
        }
        super.attachChild(ns, tag, obj);
    }

    public void addItem(XmlElement3 i)
    {
        // items is created with the first such child, so it is null when none arrived.
        if (items == null)
            items = new ArrayList();
        items.add(i);
    }

    /* ----------------------------- members ----------------------------- */
    public List items;

}
