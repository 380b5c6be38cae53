package unnamed;

/**
 * Element with no attributes of its own; all child handling goes to the base class.
 */
public class GenericElement
extends BaseElement
{
    public GenericElement(int xmlns, int n) {
        super(xmlns, n);
    }
    
    @Override
    public void handleChild(int childType, int element, ChildElement3 child) {
        super.handleChild(childType, element, child);
    }
}
