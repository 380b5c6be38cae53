/*
 * Copies an EncryptionRecord's name, options and content and adds the name bytes of a
 * NetServerInfoEntry. serialize writes a 215 short, a nine-byte prefix that depends on whether
 * name is set, identifier, the short 1, version and options. Then it writes either the name
 * followed by the entry bytes, or the entry bytes followed by a zero byte.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ProtectedRecord extends EncryptionRecord {
	private final static byte[] namedPrefix = new byte[] { 'W', 'r', 'L', 'e', 'h', 'D', 'z', 'z', 0 };
	private final static byte[] unnamedPrefix = new byte[] { 'W', 'r', 'L', 'e', 'h', 'D', 'O', 'z', 0 };
	private final byte[] payload;
	public ProtectedRecord(EncryptionRecord source, NetServerInfoEntry entry) {
		super(source.name, source.options);
		setContent(source.getContent());
		payload = entry.getNameBytes();
	}
	@Override
	protected void serialize() {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			DataWriter out = new DataWriter(stream);
			out.writeShort(215);
			if (name != null) {
				out.write(namedPrefix);
			} else {
				out.write(unnamedPrefix);
			}
			out.write(identifier);
			out.writeShort((short) 0x0001);
			out.writeShort(version);
			out.writeInt(options);
			if (name != null) {
				out.write(name);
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
		// data is assigned even after a failed write, holding whatever bytes reached the stream.
		data = stream.toByteArray();
	}
}
