/*
 * SpreadsheetML list element (cols) whose children, ColumnInfoElement each, are kept in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryListElement4 extends XmlElement3 {
    public List entries = new ArrayList();

    public EntryListElement4(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, XmlNode child) {
        if (child instanceof ColumnInfoElement) {
            entries.add(child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
