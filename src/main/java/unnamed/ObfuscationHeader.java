/*
 * The first NetServerEnum2 request of a server enumeration, sent over \PIPE\LANMAN: it asks for
 * level 1 entries of the given server types, within the given domain when one is named. build
 * writes a 104 short, a parameter descriptor that depends on whether a domain name is set, the
 * level 1 data descriptor, the short 1, the receive buffer size and the server types, then the
 * zero-terminated domain name. ProtectedRecord continues the enumeration after a full page.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ObfuscationHeader extends LanmanPipeTransaction {
	private final static byte[] namedPrefix = new byte[] { 'W', 'r', 'L', 'e', 'h', 'D', 'z', 0 };
	private final static byte[] unnamedPrefix = new byte[] { 'W', 'r', 'L', 'e', 'h', 'D', 'O', 0 };

	/**
	 * A null or empty domain asks for the servers of the host's own domain.
	 */
	public ObfuscationHeader(String domain, int serverTypes) {
		super(domainBytes(domain), serverTypes);
	}

	private static byte[] domainBytes(String domain) {
		if (domain == null || domain.length() == 0) {
			return null;
		}
		byte[] name = domain.getBytes();
		byte[] terminated = new byte[name.length + 1];
		System.arraycopy(name, 0, terminated, 0, name.length);
		return terminated;
	}

	@Override
	protected void build() {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			DataWriter out = new DataWriter(stream);
			out.writeShort(104);
			out.write(payload != null ? namedPrefix : unnamedPrefix);
			out.write(dialectNameLong);
			out.writeShort((short) 0x0001);
			out.writeShort(type);
			out.writeInt(fid);
			if (payload != null) {
				out.write(payload);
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
		params = stream.toByteArray();
	}
}
