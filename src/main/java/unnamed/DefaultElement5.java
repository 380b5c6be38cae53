/*
 * Element with no value of its own; attachChild only forwards to the XmlElement3 base.
 */
package unnamed;

public class DefaultElement5 extends XmlElement3 {
    
    public DefaultElement5(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }

    @Override
    public void attachChild(int nsUri, int localName, ChildElement3 child) {
        super.attachChild(nsUri, localName, child);
    }
    
}
