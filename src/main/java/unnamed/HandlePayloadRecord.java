package unnamed;

import java.io.IOException;

/**
 * A payload record.
 */
public class HandlePayloadRecord extends BaseRecord {
	
	private Payload payload = null;
	
	/**
	 * A fixed header size that getSize() adds to the payload size. For example, a payload of 20
	 * gives 32.
	 */
	private static int headerSize = 12;

	/**
	 * Constructor
	 * @param	handle the record handle
	 * @param   payload	the payload
	 */
	public HandlePayloadRecord(int handle, Payload payload) {
		// The record type 39 is passed to the base record.
		super(39);
		this.handle = handle;
		this.payload = payload;
	}

	/**
	 * @see unnamed.BinarySection#write(DataWriter)
	 */
	@Override
	public void write(DataWriter out) throws IOException {

		// write the handle
		out.writeInt(handle);

		// write the payload
		payload.writeTo(out);
	}

	/**
	 * Test for equality.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean res = false;
		if (obj instanceof HandlePayloadRecord) {
			HandlePayloadRecord rec = (HandlePayloadRecord)obj;
			// Only the payload is compared, so records with different handles but equal payloads
			// are equal. This matches hashCode().
			res = payload.equals(rec.payload);
		}
		return res;
	}

	/**
	 * @see unnamed.BaseRecord#getSize()
	 */
	@Override
	public long getSize() {
		return HandlePayloadRecord.headerSize + payload.getSize();
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return ( (payload != null) ? payload.hashCode() : 0 );
	}
}
