/*
 * XML element with no fields or attributes of its own; every child is handled by XmlElement3.
 */
package unnamed;

public class SimpleElementNode extends XmlElement3 {
    public SimpleElementNode(int i, int i1) {
        super(i, i1);
    }

    @Override
    public void attachChild(int i, int i1, ChildElement3 child) {
        super.attachChild(i, i1, child);
    }

}
