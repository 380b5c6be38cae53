/*
 * An XML element node that adds no child routing of its own and hands every child to XmlElement3.
 */
package unnamed;

public class InlineNode extends XmlElement3 {
    public InlineNode(int namespaceId, int localId)
    {
        super(namespaceId, localId);
    }

    @Override
    public void attachChild(int a, int b, ChildElement3 c)
    {
        super.attachChild(a, b, c);
    }
}
