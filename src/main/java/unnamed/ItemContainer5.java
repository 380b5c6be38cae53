/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element ids 290, 924): a custom
 * geometry's adjust values or guides (avLst, gdLst); items holds its shape guides (gd,
 * FormulaField) in document order, null when it has none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemContainer5 extends XmlElement3 {
    public List items;

    public ItemContainer5(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0 && elementId == 923) {
            if (items == null)
                items = new ArrayList();
            items.add((FormulaField) child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
