/*
 * Read operations over a table: counts, offset, flags, header, indexed int and char access, and a
 * string read that can fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface TableReader {

	short readShort();

	int getTableCount();

	int getGlyphCount();

	int getNameCount();

	int getOffset();

	void reset();

	boolean isAtEnd();

	int getFlags();

	CodeMap getHeader();

	short[] getShortArray();

	String getString(int size) throws IOException;

	int getIntAt(int i);

	char getCharAt(int i);
}
