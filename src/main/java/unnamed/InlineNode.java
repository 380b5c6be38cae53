package unnamed;

/**
 * Child handling is left entirely to BaseElement.
 */
public class InlineNode extends BaseElement {
    public InlineNode(int namespaceId, int localId)
    {
        super(namespaceId, localId);
    }

    @Override
    public void addChild(int a, int b, ChildElement3 c)
    {
        super.addChild(a, b, c);
    }
}
