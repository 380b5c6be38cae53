/*
 * TargetedNode that keeps the child identified by the pair (35, 742) in the public child field and
 * passes every other child to its base class; a later matching child replaces an earlier one.
 */
package unnamed;

public class ContentHolder4 extends TargetedNode
{
    public ElementContainer child;

    public ContentHolder4(int i, int j)
    {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 element)
    {
        if(i == 35)
            switch(j)
            {
            case 742: 
                setChild((ElementContainer)element);
                return;
            }
        super.attachChild(i, j, element);
    }

    public void setChild(ElementContainer container)
    {
        child = container;
    }
}
