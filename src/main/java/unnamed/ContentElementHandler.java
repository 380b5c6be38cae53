/*
 * Collects the child elements of one XML element into typed fields. attachChild routes each child
 * by the pair (i, j). When i is 28, seven values of j each go to a setter, and 918 goes to the
 * groups list instead. Any other pair is passed to the superclass. A later child with the same
 * code replaces the earlier one, except for groups, which accumulate in arrival order. Two codes,
 * 451 and 2024, both carry a ReferenceListElement but fill separate fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContentElementHandler extends XmlElement3
{
    public ReferenceListElement referenceList;
    public ItemList4 list;
    public MarkupElement175 extraList;
    public ItemListElement18 transform;
    public List groups;
    public ItemListElement23 itemList;
    public ReferenceListElement referenceListB;

    public ContentElementHandler(int i, int j)
    {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 xmlelement3)
    {
        // Only pairs with i equal to 28 are examined. An unmatched j breaks out of the switch and,
        // like any other i, falls through to the superclass.
        if(i == 28)
            switch(j)
            {
                default:
                    break;

                // Each case casts the child to the type its field holds, so a child of another
                // type under that code throws ClassCastException.
                case 918:
                    addGroup((CountedListElement9)xmlelement3);
                    return;

                case 824:
                    setTransform((ItemListElement18)xmlelement3);
                    return;

                case 1210:
                    setItemList((ItemListElement23)xmlelement3);
                    return;

                case 2024:
                    setReferenceListB((ReferenceListElement)xmlelement3);
                    return;

                case 1222:
                    setList((ItemList4)xmlelement3);
                    return;

                case 1220:
                    setExtraList((MarkupElement175)xmlelement3);
                    return;

                case 451:
                    setReferenceList((ReferenceListElement)xmlelement3);
                    return;
            }
        super.attachChild(i, j, xmlelement3);
    }

    public void setReferenceList(ReferenceListElement element)
    {
        referenceList = element;
    }

    public void setList(ItemList4 element)
    {
        list = element;
    }

    public void setExtraList(MarkupElement175 element)
    {
        extraList = element;
    }

    public void setTransform(ItemListElement18 element)
    {
        transform = element;
    }

    /**
     * groups stays null until the first group arrives, so readers must treat null as no groups.
     * Duplicate elements are kept.
     */
    public void addGroup(CountedListElement9 element)
    {
        if(groups == null)
            groups = new ArrayList();
        groups.add(element);
    }

    public void setItemList(ItemListElement23 element)
    {
        itemList = element;
    }

    public void setReferenceListB(ReferenceListElement element)
    {
        referenceListB = element;
    }
}
