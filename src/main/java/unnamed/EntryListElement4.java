/*
 * SpreadsheetML column list (cols) whose ColumnInfo children are kept in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryListElement4 extends ElementBase {
    public List entries = new ArrayList();

    public EntryListElement4(int namespaceId, int elementType) {
        super(namespaceId, elementType);
    }

    @Override
    public void attachChild(int namespaceId, int elementType, ChildElement3 child) {
        if (child instanceof ColumnInfo) {
            entries.add(child);
            return;
        }
        super.attachChild(namespaceId, elementType, child);
    }
}
