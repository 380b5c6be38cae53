package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Accesses a NetServerInfo1 entry stored in a byte array.
 * <p>
 * The class stores a reference to the byte array and the offset of the entry.
 * </p>
 */
public class NetServerInfoEntry {
	/**
	 * A reference to the byte array containing the structure.
	 */
	private final byte[] data;

	/**
	 * The offset to this structure contained within the byte array.
	 */
	private final int offset;

	/**
	 * The length of the server name.
	 */
	private final int nameLength;

	/**
	 * Create a new NetServerInfoEntry instance.
	 * 
	 * @param d A byte array containing the entry
	 * @param off Starting offset of the data to be added as entry
	 */
	NetServerInfoEntry(final byte[] d, final int off) {
		// Store references to parent data
		data = d;
		offset = off;
		// Count the bytes of the null-terminated server name
		int l = 0;
		int idx = off;
		while (idx < data.length && d[idx++] != 0)
			l++;
		// The server name may have at most 15 characters
		if (l > 15)
			throw new IllegalArgumentException("Badly formed NetServerInfo1 entry");
		nameLength = l;
	}

	/**
	 * Get byte representation of the name (including null)
	 * 
	 * @return The bytes
	 */
	public final byte[] getNameBytes() {
		final byte[] answer = new byte[nameLength + 1];
		System.arraycopy(data, offset, answer, 0, answer.length);
		return answer;
	}

	/**
	 * The servertype flags for the server, read 18 bytes after the offset.
	 * 
	 * @return The flags
	 */
	public final int getFlags() {
		return LittleEndianCodec.readIntAt(data, offset + 18);
	}

	/**
	 * Get the name of the server.
	 * 
	 * @param encoding The encoding
	 * @return The server name as a String
	 */
	public final String getName(final String encoding) {
		try {
			return new String(data, offset, nameLength, encoding);
		} catch (final UnsupportedEncodingException e) {
			return new String(data, offset, nameLength);
		}
	}
}
