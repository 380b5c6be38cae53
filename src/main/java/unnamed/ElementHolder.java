package unnamed;

public class ElementHolder
extends XmlElement3 {
    
    public Gradient element;
    
    public ElementHolder(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }
    
    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 handler) {
        // Only child 1484 in namespace 0 is kept; a handler of another type there throws
        // ClassCastException.
        if (namespaceId == 0) {
            switch (nameId) {
                case 1484: {
                    setElement((Gradient)handler);
                    return;
                }
            }
        }
        // Unmatched children fall through to the base class handling.
        super.attachChild(namespaceId, nameId, handler);
    }
    
    public void setElement(Gradient element) {
        this.element = element;
    }
}
