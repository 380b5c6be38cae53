package unnamed;

/**
 * Element node that adds no attributes and hands every child to the base class.
 */
public class SimpleElementNode extends XmlElement3 {
    public SimpleElementNode(int i, int i1) {
        super(i, i1);
    }

    @Override
    public void addChild(int i, int i1, mod child) {
        super.addChild(i, i1, child);
    }

}
