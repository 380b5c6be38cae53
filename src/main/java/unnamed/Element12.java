/*
 * A slide picture (presentationml element id 1414): pictureLocks holds its non-visual properties
 * (nvPicPr), with the picture's id, name and placeholder reference.
 */
package unnamed;

public class Element12 extends XmlElement3 {
    public TypedChildNode pictureLocks;

    public Element12(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 24 && elementId == 1317) {
            pictureLocks = (TypedChildNode) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
