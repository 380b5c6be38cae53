/*
 * Keeps one table child: in record group 16, id 263 is stored in table, replacing any earlier one,
 * and all else goes to XmlElement3.
 */
package unnamed;

public class TableRecord extends XmlElement3 {
	public ValueElement34 table;

	public TableRecord(int paramInt1, int paramInt2) {
		super(paramInt1, paramInt2);
	}

	@Override
	public void handleRecord(int paramInt1, int paramInt2, ChildElement3 child) {
		// Other groups bypass the switch entirely.
		if(paramInt1 != 16) {
			super.handleRecord(paramInt1, paramInt2, child);
			return;
		}
		switch(paramInt2)
		{
		case 263:
			setTable((ValueElement34)child);
			return;
		default:
			super.handleRecord(paramInt1, paramInt2, child);
			return;
		}
	}

	public void setTable(ValueElement34 paramValueElement34) {
		this.table = paramValueElement34;
	}
}
