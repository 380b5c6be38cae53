/*
 * Element object that collects child elements in namespace 20 with tag 45 or 116 into one list in
 * arrival order; any other child goes to ElementBase.handleChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerElement4 extends ElementBase
{
    /* ------------------------- constructors ------------------------- */
    public ContainerElement4(int ns, int tag)
    {
        super(ns, tag);
    }

    /* ----------------------------- methods ----------------------------- */
    public void addChild(ElementBase i)
    {
        // The list is created with the first child, so children stays null when none arrive.
        if (children == null)
            children = new ArrayList();
        children.add(i);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 obj)
    {
        if (ns == 20)
        {
            switch (tag)
            {
                case 45:
                    // Both tags share one list, so order is kept but the tag each child came with
                    // is not recorded.
                    addChild((ElementBase) obj);
                    return;
                case 116:
                    addChild((ElementBase) obj);
                    return;
            }
        }
        super.attachChild(ns, tag, obj);
    }

    /* ----------------------------- members ----------------------------- */
    public List children;
}
