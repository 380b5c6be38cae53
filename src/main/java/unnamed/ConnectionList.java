/*
 * The connection list of a diagram's data model (cxnLst, id 610 of the DrawingML diagram
 * namespace): its connections (cxn, id 609) in document order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ConnectionList extends XmlElement3 {
    public List connections;

    public ConnectionList(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 4 && elementId == 609) {
            if (connections == null) {
                connections = new ArrayList();
            }
            connections.add(child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
