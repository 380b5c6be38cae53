/*
 * Holds a mutable block index and row together with a SheetReader.
 */
package unnamed;

public class RowPosition {
	public int blockIndex;
	public int row;
	final SheetReader owner;

	public RowPosition(SheetReader owner) {
		this.owner = owner;
	}
}
