/*
 * Adds nothing to ElementBase; its addChild override only delegates to the base class.
 */
package unnamed;

public class PassThroughElement4 extends ElementBase {

    public PassThroughElement4(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }
}
