/*
 * Gathers children of one namespace and id pair into a list, in arrival order, and passes every
 * other pair to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListElement14 extends XmlElement3
{
    public List children;

    public ListElement14(int ns, int id)
    {
        super(ns, id);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 value)
    {
        switch (ns)
        {
            case 4:
                switch (id)
                {
                    case 442:
                        addChild((PriorityElement2)value);
                        return;
                }

                break;
        }

        super.attachChild(ns, id, value);
    }

    public void addChild(PriorityElement2 child)
    {
        // The list is created lazily, so it is null until the first matching child.
        if (children == null)
        {
            children = new ArrayList();
        }

        children.add(child);
    }
}
