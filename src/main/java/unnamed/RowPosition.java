/*
 * Holds a mutable block index and row together with a SheetParser.
 */
package unnamed;

public class RowPosition {
	public int blockIndex;
	public int row;
	final SheetParser owner;

	public RowPosition(SheetParser owner) {
		this.owner = owner;
	}
}
