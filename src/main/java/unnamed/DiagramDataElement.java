/*
 * A diagram's data model (element id 627 of the DrawingML diagram namespace): pointList holds its
 * point list (ptLst, id 1486), connectionList its connection list (cxnLst, id 610).
 */
package unnamed;

public class DiagramDataElement extends XmlElement3 {
    public EntryListElement pointList;
    public ConnectionList connectionList;

    public DiagramDataElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 4 && elementId == 1486) {
            pointList = (EntryListElement) child;
            return;
        }
        if (namespaceId == 4 && elementId == 610) {
            connectionList = (ConnectionList) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
