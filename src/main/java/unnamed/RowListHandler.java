/*
 * Collects children registered under the codes 35 and 980 into rows, casting each to
 * ValueElement11; any other child goes to ElementBase, and rows stays null until the first match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RowListHandler extends ElementBase {
	public List rows;

	public RowListHandler(int i, int j) {
		super(i, j);
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 child) {
		switch (i) {
			case 35:

			switch (j) {
				case 980:

				addRow((ValueElement11) child);
				return;
				default:

				break;
			}
			break;
			default:

			break;
		}
		super.attachChild(i, j, child);
	}

	public void addRow(ValueElement11 row) {
		if (rows == null) {
			rows = new ArrayList();
		}
		rows.add(row);
	}
}
