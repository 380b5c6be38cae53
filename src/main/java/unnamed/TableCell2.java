package unnamed;

import java.util.List;

public class TableCell2 {
	final AbstractTableWriter owner;
	int columnIndex;
	int rowIndex;
	int columnSpan;
	int rowSpan;
	int gridWidth;
	String alignment;
	int levelCount;
	int depth;
	List cells;
	CellFormat cellStyle;
	boolean merged;

	public TableCell2(AbstractTableWriter _owner) {
		owner=_owner;
		// A new cell starts unmerged. Every other field takes its Java default, 0 or null.
		merged=false;
	}
}
