/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1675):
 * the worksheet sheetData: its rows (RowElement) in document order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MarkupElement276 extends XmlElement3 {
    public List rowList;

    public MarkupElement276(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 28 && elementId == 1579) {
            if (rowList == null) {
                rowList = new ArrayList();
            }
            rowList.add((RowElement) child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
