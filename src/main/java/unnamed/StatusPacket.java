/*
 * Exposes a record's first four bytes, read as an unsigned 32-bit value, as its status.
 */
package unnamed;

public class StatusPacket extends ListRecord3 {

	private final int status;

	protected StatusPacket(byte[] data)
	{
		super(data, 6);
		status = (int)ByteReader5.readUInt32(data, 0);		
	}

	public int getStatus() {
		return status;
	}
}
