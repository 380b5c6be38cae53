/*
 * Exposes a record's first four bytes, read as an unsigned 32-bit value, as its status.
 */
package unnamed;

public class StatusPacket extends LevelRecord {

	private final int status;

	protected StatusPacket(byte[] data)
	{
		super(data, 6);
		status = (int)LittleEndianCodec.readUnsignedIntAt(data, 0);		
	}

	public int getStatus() {
		return status;
	}
}
