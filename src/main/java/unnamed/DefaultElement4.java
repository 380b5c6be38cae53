/*
 * Element class that adds no fields; attachChild only forwards to the parent, so every child gets
 * the parent's default handling.
 */
package unnamed;

public class DefaultElement4 extends XmlElement3 {

    public DefaultElement4(int nsuri, int localName) {
        super(nsuri, localName);
    }
    
    @Override
    public void attachChild(int nsuri, int localName, ChildElement3 obj) {
        super.attachChild(nsuri, localName, obj);
    }
    
}
