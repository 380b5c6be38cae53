/*
 * Parses an element that keeps its child of namespace 16 with id 577 as style. A later such child
 * replaces an earlier one, and all other children go to ElementBase.
 */
package unnamed;

public class TagElement extends ElementBase
{
    public GroupedStyleElement style;
    
    public TagElement(int ns, int id)
    {
        super(ns, id);
    }
    
    @Override
    public void attachChild(int ns, int id, ChildElement3 s)
    {
        final int namespace = ns;
        
        if (namespace == 16)
        {
            switch(id)
            {
                case 577:
                    
                    setStyle((GroupedStyleElement)s);
                    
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

    public void setStyle(GroupedStyleElement style)
    {
        this.style = style;
    }
    
}
