/*
 * Record whose body is read from its byte array: a 16-bit offset followed by a list of entries.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class StreamRecord extends EntryBase {
	private int recordOffset;
	private EntryList body;

	StreamRecord(RecordHeader2 header, byte[] data) {
		super(header, data);
	}

	/**
	 * Returns a ReasonException built from recordOffset, which stays 0 until writeData has run.
	 */
	public final ReasonException createIndexRef() {
		return new ReasonException(this.recordOffset);
	}

	@Override
	public void writeData(int offset) throws IOException {
		// Reads from offset to the end of data, so bytes before offset are skipped.
		ByteArrayInputStream stream = new ByteArrayInputStream(this.data, offset, this.data.length - offset);
		DataReader indexDataReader = new DataReader(stream);
		// The 16-bit value must come first, and the entries follow it directly.
		this.recordOffset = indexDataReader.readUInt16();
		this.body = new EntryList();
		this.body.readEntries(indexDataReader);
		stream.close();
	}
}
