/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 610): a custom geometry's
 * connection sites (cxnLst); children holds its sites (cxn, AngleElement) in document order, null
 * when it has none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListElement13 extends XmlElement3 {
    public List children;

    public ListElement13(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0 && elementId == 609) {
            if (children == null)
                children = new ArrayList();
            children.add((AngleElement) child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
