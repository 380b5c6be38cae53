/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/diagram (element id 522); its parent keeps it
 * in a field of this type. It keeps its ids and text (XmlElement3) and its style labels (1812) in
 * arrival order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DiagramData extends XmlElement3 {

    /** The colour definition's style labels (NamedElement4); null until the first one arrives. */
    public List shapes;

    public DiagramData(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 4 && elementId == 1812) {
            if (shapes == null) shapes = new ArrayList();
            shapes.add(child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
