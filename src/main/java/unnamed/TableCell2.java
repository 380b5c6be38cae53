/*
 * Holds one cell's row and column span, text, format indexes and merge state for its owning table
 * writer.
 */
package unnamed;

import java.util.List;

public class TableCell2 {
	final AbstractTableWriter owner;
	int mergeId;
	int rowStart;
	int rowEnd;
	int colStart;
	int colEnd;
	String text;
	int xfIndex;
	int lastXfIndex;
	List cells;
	CellFormat cellStyle;
	boolean merged;

	public TableCell2(AbstractTableWriter _owner) {
		owner=_owner;
		merged=false;
	}
}
