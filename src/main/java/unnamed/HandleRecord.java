/*
 * Serializes a record of type 0x5f that holds a handle, four zero ints and a PenRecord payload.
 */
package unnamed;

import java.io.IOException;

public class HandleRecord extends BaseRecord {
	private PenRecord payload;
	public HandleRecord(final int handle, final PenRecord payload) {
		super(0x5f);
		this.handle = handle;
		this.payload = payload;
	}
	@Override
	public void write(final DataWriter out) throws IOException {
		out.writeInt(this.handle);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);
		this.payload.write(out);
	}
	@Override
	public long getSize() {
		// Adds 28 to the payload size, so a 20-byte payload reports 48.
		return 16 + 12 + this.payload.getSize();
	}
}
