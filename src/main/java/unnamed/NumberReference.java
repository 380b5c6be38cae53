/*
 * A chart's reference to numbers (c:numRef): the numbers cached with it (numData, whose name is
 * their format code and whose items are the points).
 */
package unnamed;

public class NumberReference extends XmlElement3 {
    public Frame numData;

    public NumberReference(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 1 && elementId == 1300) {  // numCache
            numData = (Frame) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
