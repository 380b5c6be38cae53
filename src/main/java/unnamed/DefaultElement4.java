package unnamed;

/**
 * Adds no behaviour of its own; every child goes straight to the base class.
 */
public class DefaultElement4 extends BaseElement {

    public DefaultElement4(int nsuri, int localName) {
        super(nsuri, localName);
    }
    
    @Override
    public void addChild(int nsuri, int localName, XmlElement obj) {
        super.addChild(nsuri, localName, obj);
    }
    
}
