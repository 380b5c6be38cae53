/*
 * Row and column pair of ints that also hands both values to CellRef2. Equality, hashing and
 * toString use only the two ints kept here.
 */
package unnamed;

public class IntPair extends CellRef2 {

	int row = 0;
	int column = 0;

	public IntPair(int numberRow, int numberColumn) {
		super(numberRow, numberColumn);
		row = numberRow;
		column = numberColumn;
	}

	/**
	 * A null Number leaves that coordinate at 0, so (null, 5) equals (0, 5).
	 */
	public IntPair(Number rowNumber, Number columnNumber) {
		super(rowNumber, columnNumber);
		if (rowNumber != null) {
			row = rowNumber.intValue();
		}
		if (columnNumber != null) {
			column = columnNumber.intValue();
		}
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	@Override
	public boolean equals(Object obj) {// equal if either same object or same row/column
		boolean lVal = false;
		if (obj == this) {
			lVal = true;
		} else if ((obj != null) && (obj instanceof IntPair)) {
			IntPair r = (IntPair) obj;
			lVal = ((r.row == row) && (r.column == column));
		}
		return lVal;
	}

	@Override
	public int hashCode() {
		// Row 2, column 3 hashes to 2003. Distinct pairs such as (0,1000) and (1,0) share a hash,
		// and equals still tells them apart.
		return (row * 1000 + column);
	}
	/**
	 * returns string paired
	 */
	@Override
	public String toString() {
		return ("R[" + row + "," + column + "]");
	}

}
