/*
 * Collects the list-entry children reported at level 28 with type 830 into the `items` list in
 * arrival order. Every other child is passed on to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Element that collects its list entry children.
 */
public class ListRecord extends ElementBase
{
    /**
     * Constructor.
     * @param level The level of this element
     * @param type The xml id of this element
     */
    public ListRecord (int level, int type)
    {
        super (level, type);
    }

    /**
     * Accept notification of the start of the child element.
     * @param level The level of the element (parents level).
     * @param type The xml id of the element, that being started.
     * @param element The new element.
     */
    @Override
    public void addChildElement (int level, int type, ChildElement3 element)
    {
        // Only the pair (28, 830) is captured, and the cast assumes that pair always carries a
        // MarkupElement113.
        switch (level)
        {
            case 28:
                switch (type)
                {
                    case 830:
                        addItem ((MarkupElement113)element);
                        return;
                }
                break;
        }
        // Pairs not matched above, including level 28 with other types, are handled by the base
        // class.
        super.addChildElement (level, type, element);
    }

    /**
     * Accept notification of the addition of a child element.
     *
     */
    public void addItem (MarkupElement113 _list)
    {
        // the list is created lazily
        if (items==null)
            items = new ArrayList ();
        // items stays null until the first entry, so code reading a record with no entries sees
        // null rather than an empty list.
        items.add (_list);
    }
    
    public List items;
}
