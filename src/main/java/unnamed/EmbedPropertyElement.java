/*
 * Keeps the EmbedContainer child (namespace 0, code 346) of a parsed element in embedContainer and
 * passes any other child to the base class.
 */
package unnamed;

public class EmbedPropertyElement
    extends ElementBase
{
    public EmbedPropertyElement(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        if(namespace == 0)
            switch(element)
            {
            case 346: 
                // A later child with this code replaces the earlier one, and a child of another
                // type throws ClassCastException.
                setEmbedContainer((EmbedContainer)child);
                return;
            }
        super.attachChild(namespace, element, child);
    }

    public void setEmbedContainer(EmbedContainer embedcontainer)
    {
        embedContainer = embedcontainer;
    }

    public EmbedContainer embedContainer;
}
