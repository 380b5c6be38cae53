/*
 * Column grid of a WordprocessingML table (w:tblGrid): its w:gridCol children, in column order,
 * each a PageWidthElement holding the column's width. TableRenderer.setColumnWidths reads them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ColumnGrid extends ElementBase {

	public List columns;

	public ColumnGrid(int namespaceId, int elemId) {
		super(namespaceId, elemId);
	}

	@Override
	public void attachChild(int namespaceId, int elemId, ChildElement3 child) {
		if (namespaceId == 35 && elemId == 941) {
			if (columns == null)
				columns = new ArrayList();
			columns.add(child);
			return;
		}
		super.attachChild(namespaceId, elemId, child);
	}

	@Override
	public ChildElement3 createChild(int namespaceId, int elemId) {
		if (namespaceId == 35 && elemId == 941)
			return new PageWidthElement(namespaceId, elemId);
		return super.createChild(namespaceId, elemId);
	}
}
