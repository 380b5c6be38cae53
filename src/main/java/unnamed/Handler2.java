/*
 * Element that adds nothing of its own; attaching a child goes straight to the base class.
 */
package unnamed;

public class Handler2 extends ElementBase {

    public Handler2(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 prop) {
        super.attachChild(namespaceId, nameId, prop);
    }
}
