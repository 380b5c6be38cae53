/*
 * Declares the operations on a string value: its length, a description, formatting with a
 * CryptoAlgorithm, compareAt over two int positions, appending to a StringBuffer with a TextFont2,
 * and visit with a CellRef2.
 */
package unnamed;

public interface PdfString {
	public abstract int getLength();

	public abstract String describe();

	public abstract String format(CryptoAlgorithm arc4Engine);

	public abstract int compareAt(int start, int end);

	public abstract StringBuffer appendTo(int n, TextFont2 node);

	public abstract void visit(CellRef2 document);
}
