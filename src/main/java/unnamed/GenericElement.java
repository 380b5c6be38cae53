/*
 * Element type that adds nothing of its own: construction and child attachment both go straight to
 * the base element.
 */
package unnamed;

public class GenericElement
extends XmlElement3
{
    public GenericElement(int xmlns, int n) {
        super(xmlns, n);
    }
    
    @Override
    public void attachChild(int childType, int element, ChildElement3 child) {
        super.attachChild(childType, element, child);
    }
}
