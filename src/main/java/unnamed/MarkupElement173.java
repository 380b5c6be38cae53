/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1218):
 * the mergeCells list: its mergeCell children (ReferenceElement3) in document order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MarkupElement173 extends XmlElement3 {
    public List references;

    public MarkupElement173(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 28 && elementId == 1217) {
            if (references == null) {
                references = new ArrayList();
            }
            references.add((ReferenceElement3) child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
