/*
 * Base for entries that hold a RecordHeader2 header and a raw data chunk, with type and flag queries
 * passed on to the header.
 */
package unnamed;

import java.io.IOException;

public abstract class EntryBase {

	protected final RecordHeader2 header;
	protected final byte[] data;

	protected EntryBase(RecordHeader2 tag, byte[] chunk) {
		header = tag;
		data = chunk;
	}

	protected abstract void writeData(int length) throws IOException;

	/**
	 * Reads and discards bytes until the count read is a multiple of paddingSize; 13 bytes read
	 * with size 4 consumes 3. A paddingSize of zero throws ArithmeticException.
	 */
	protected final void alignTo(DataReader is, int paddingSize) throws IOException {
		long passed = is.getBytesRead();
		while (passed % paddingSize != 0) {
			is.readByte();
			passed = is.getBytesRead();
		}
	}

	public int getType() {
		return header.getType();
	}

	public final boolean isFirstFlagSet() {
		return header.isBitOneSet();
	}

	public final boolean isSecondFlagSet() {
		return header.isBitTwoSet();
	}

}
