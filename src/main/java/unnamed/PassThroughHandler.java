/*
 * Adds no behaviour of its own: every child is passed straight to ElementBase, and construction
 * stores only the two ids.
 */
package unnamed;

public class PassThroughHandler extends ElementBase {
    public PassThroughHandler(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }
}
