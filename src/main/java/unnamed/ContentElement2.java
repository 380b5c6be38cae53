/*
 * Element that sorts its children in namespace 35 into slots by name id. Thirty-nine name ids are
 * appended to the ordered children list. Four ids, 663, 1043, 1237 and 1240, fill the single
 * title, header, footer and summary slots. createChild builds a ContainerElement for those four
 * ids, which is what the casts in attachChild expect. Children for the list ids come from the
 * superclass createChild and must be ElementBase instances for the cast there. Any pair not
 * matched here falls through to the superclass in both methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContentElement2 extends ElementBase
{   
    public ContentElement2(int a_nNamespace, int a_nName)
    {
        super(a_nNamespace, a_nName);
    }

    @Override
    public void attachChild(int a_nNamespace, int a_nName, ChildElement3 a_child)
    {
        if (a_nNamespace == 35)
        {
            switch (a_nName)
            {
                case 294:
                case 295:
                case 316:
                case 439:
                case 516:
                case 576:
                case 760:
                case 768:
                case 770:
                case 779:
                case 789:
                case 870:
                case 997:
                case 1016:
                case 1021:
                case 1035:
                case 1074:
                case 1082:
                case 1278:
                case 1321:
                case 1360:
                case 1449:
                case 1507:
                case 1515:
                case 1593:
                case 1664:
                case 1672:
                case 1734:
                case 1742:
                case 1764:
                case 1771:
                case 1799:
                case 1848:
                case 1849:
                case 1982:
                case 2026:
                case 2032:
                case 2044:
                case 2049:
                    // Children stay in arrival order and duplicates are kept. Each one is cast to
                    // ElementBase, so this relies on whatever the superclass created for these
                    // ids.
                    addChild((ElementBase) a_child);
                    return;
                case 663:
                    // A second child with id 663 replaces the first. The header, footer and
                    // summary slots below behave the same way.
                    setTitle((ContainerElement) a_child);
                    return;
                case 1043:
                    setHeader((ContainerElement) a_child);
                    return;
                case 1237:
                    setFooter((ContainerElement) a_child);
                    return;
                case 1240:
                    setSummary((ContainerElement) a_child);
                    return;
                default: break;
            }
        }
        super.attachChild(a_nNamespace, a_nName, a_child);
    }

    public void setTitle(ContainerElement a_title)
    {
        title = a_title;
    }

    @Override
    public ChildElement3 createChild(int a_nNamespace, int a_nName)
    {
        switch (a_nNamespace)
        {
            case 35:
                switch (a_nName)
                {
                    case 663:
                        return new ContainerElement(a_nNamespace, a_nName);
                    case 1237:
                        return new ContainerElement(a_nNamespace, a_nName);
                    case 1240:
                        return new ContainerElement(a_nNamespace, a_nName);
                    case 1043:
                        return new ContainerElement(a_nNamespace, a_nName);
                    default: break;
                }
                break;
            default: break;
        }
        return super.createChild(a_nNamespace, a_nName);
    }

    public void setHeader(ContainerElement a_header)
    {
        header = a_header;
    }

    /**
     * The list is created on the first add, so children stays null when no list child ever
     * arrives. Callers must check for null rather than for an empty list.
     */
    public void addChild(ElementBase a_child)
    {
        if (children == null)
        {
            children = new ArrayList();
        }
        children.add(a_child);
    }

    public void setFooter(ContainerElement a_footer)
    {
        footer = a_footer;
    }

    public void setSummary(ContainerElement a_summary)
    {
        summary = a_summary;
    }

    public ContainerElement title;

    public List children;

    public ContainerElement header;

    public ContainerElement footer;

    public ContainerElement summary;

}
