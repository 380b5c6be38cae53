/*
 * The next NetServerEnum3 request of a server enumeration: copies the previous request's domain
 * name, server types and data and adds the name bytes of a NetServerInfoEntry, the server to resume
 * after. build writes a 215 short, a nine-byte parameter descriptor that depends on whether a
 * domain name is set, the level 1 data descriptor, the short 1, the receive buffer size and the
 * server types. Then it writes either the domain name followed by the entry bytes, or the entry
 * bytes followed by a zero byte.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ProtectedRecord extends LanmanPipeTransaction {
	private final static byte[] namedPrefix = new byte[] { 'W', 'r', 'L', 'e', 'h', 'D', 'z', 'z', 0 };
	private final static byte[] unnamedPrefix = new byte[] { 'W', 'r', 'L', 'e', 'h', 'D', 'O', 'z', 0 };
	private final byte[] payload;
	public ProtectedRecord(LanmanPipeTransaction source, NetServerInfoEntry entry) {
		super(source.payload, source.fid);
		data = source.data;
		payload = entry.getNameBytes();
	}
	@Override
	protected void build() {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			DataWriter out = new DataWriter(stream);
			out.writeShort(215);
			if (super.payload != null) {
				out.write(namedPrefix);
			} else {
				out.write(unnamedPrefix);
			}
			out.write(dialectNameLong);
			out.writeShort((short) 0x0001);
			out.writeShort(type);
			out.writeInt(fid);
			if (super.payload != null) {
				out.write(super.payload);
				out.write(payload);
			} else {
				out.write(payload);
				out.writeByte(0x00);
			}
		} catch (IOException ex) {
			Log.logThrowable(ex);
		} finally {
			try {
				stream.flush();
				stream.close();
			} catch (IOException ex2) {
				Log.logThrowable(ex2);
			}
		}
		// params is assigned even after a failed write, holding whatever bytes reached the stream.
		params = stream.toByteArray();
	}
}
