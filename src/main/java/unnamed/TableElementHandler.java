/*
 * Collects a table's parts from namespace 16 children: reference, columns, sort state, filter
 * range, and header and total rows. attachChild stores each matched child in its field, and every
 * other child goes to the base class.
 */
package unnamed;

public class TableElementHandler extends XmlElement3 {

	public MathFractionElement sortState;
	public ValAttributeElement columns;
	public MathValue tableRef;
	public MathValueElement filterRange;
	public MathValueElement totalRow;
	public MathValueElement headerRow;
	public TableElementHandler(int namespace, int id) {
		super(namespace, id);
	}
	public void setHeaderRow(MathValueElement row){
		this.headerRow = row;
	}
	public void setTotalRow(MathValueElement row){
		this.totalRow = row;
	}
	public void setFilterRange(MathValueElement range){
		this.filterRange = range;
	}
	public void setTableRef(MathValue value){
		this.tableRef = value;
	}
	public void setColumns(ValAttributeElement value){
		this.columns = value;
	}
	public void setSortState(MathFractionElement sortState){
		this.sortState = sortState;
	}
	/**
	 * Each matched id overwrites its field and returns, so a repeated id keeps the last child. The
	 * header row, total row and filter range share the MathValueElement class but are told apart
	 * by id. Unmatched ids break out of the namespace-16 case to super.attachChild. A child of a
	 * different class fails at the cast.
	 */
	public void attachChild(int namespace, int id, ChildElement3 child) {
		switch(namespace){
		case 16:
			switch(id){
			case 577:
				setTableRef((MathValue) child);return;
			case 1112	:
				setColumns((ValAttributeElement)child);return;
			case 483:
				setSortState((MathFractionElement) child);return;
			case 954:
				setFilterRange((MathValueElement) child);return;
			case 1830	:
				setTotalRow((MathValueElement) child);return;
			case 1823:
				setHeaderRow((MathValueElement) child);return;
			}
			break;
		}
		super.attachChild(namespace, id, child);
	}	
}
