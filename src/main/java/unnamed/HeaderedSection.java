/*
 * Binary section of type 84 that writes a header, a version and two scale floats, then each added
 * entry, telling each entry its offset within the section.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

/**
 * A section with a fixed-size header block followed by its entries.
 */
public class HeaderedSection extends BinarySection {

	Vector entries = new Vector();

	private EntryInfo header;
	private int version;
	private float scaleX;
	private float scaleY;

	public HeaderedSection(EntryInfo info, 
			int version, 
			float scaleX, 
			float scaleY) {
		super (84);
		header = info;
		this.version = version;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void addEntry(BlockWriter2 blockEntry) {
		entries.add (blockEntry);
	}

	@Override
	public void write(DataWriter dataOut) throws IOException {
		header.writeTo (dataOut);
		dataOut.writeInt (version);
		dataOut.writeFloat (scaleX);
		dataOut.writeFloat (scaleY);
		// offset of the first entry, counted from the start of the section
		int offset = 36;
		// Example: entries of size 20 and 12 are written at offsets 36 and 56, and getSize returns
		// 68.
		for (BlockWriter2 bw : (Vector<BlockWriter2>) entries) {
			bw.writeTo(dataOut, offset);
			offset += bw.getSize();
		}
	}

	@Override
	public long getSize() {
		// This 36 and the one in write must match each other and the bytes written before the
		// first entry, or the entry offsets and the declared size go wrong.
		long result = 36L;
		for (BlockWriter2 bw : (Vector<BlockWriter2>) entries) {
			result += bw.getSize();
		}
		return result;
	}
}
