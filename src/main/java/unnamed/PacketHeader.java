/*
 * Wraps a data buffer as a record marked with '/': buildBody returns the data behind one leading
 * zero byte, and buildHeader writes writeAndX's output followed by a fixed run of fields
 * describing type, offset, flags, width, the data length, block size and checksum.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PacketHeader extends BaseRecord2 {
	private final byte[] data;
	private final int type;
	private int width;
	private int offset;
	private short flags;

	private int checksum;

	private final int tag = -1;
	private final int blockSize = 64;

	PacketHeader(int type, byte[] data) {
		// The '/' byte is passed to BaseRecord2 as this record's marker.
		super((byte)'/');
		this.data = data;
		this.type = type;
		// A null buffer is rejected here, so buildBody and buildHeader can read data.length.
		if(data == null) throw new RuntimeException("Null data buffer");
	}

	@Override protected byte[] buildBody()
	{
		// The body is one byte longer than data, with index 0 left zero: data {7, 8} gives {0, 7,
		// 8}.
		byte[] result = new byte[data.length + 1];
		System.arraycopy(data, 0, result, 1, data.length);
		return result;
	}

	@Override protected byte[] buildHeader()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			try {
				DataWriter hos = new DataWriter(baos);
				writeAndX(hos);
				hos.writeShort(type);
				hos.writeInt(offset);
				hos.writeInt(-1);
				hos.writeShort(flags);
				hos.writeShort(width);
				hos.writeShort(0);
				// This is the raw data length, one less than the body length.
				hos.writeShort(data.length);
				hos.writeShort(this.blockSize);
				hos.writeInt(checksum);
			} catch (IOException ignore) {
				Logger2.logException(ignore);
			}
		} finally {
			try {
				baos.flush();
				baos.close();
			} catch (IOException ignore) {
				Logger2.logException(ignore);
			}
		}
		return baos.toByteArray();
	}
}
