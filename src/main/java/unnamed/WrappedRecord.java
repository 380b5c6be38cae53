/*
 * Record whose bytes come entirely from a wrapped ParentArchive.
 */
package unnamed;

import java.io.IOException;

public class WrappedRecord extends BinarySection {
	private ParentArchive payload = null;

	public WrappedRecord(ParentArchive value, int size) {
		super(size);
		this.payload = value;
	}

	@Override
	public void write(DataWriter dw) throws IOException {
		payload.write(dw);
	}

	@Override
	public long getSize() {
		// Always reports 16, whatever size was passed to the constructor or the payload writes.
		return 0x10;
	}
}
