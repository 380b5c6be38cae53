/*
 * Builds a record of type 117 for a UNC path. The body holds an optional payload, padding, the
 * path and a fixed trailing string. The header holds the AndX part, a flag word and the payload
 * length. Each part is built into its own byte array; IOExceptions are logged and whatever bytes
 * were written are returned.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UncPathDescriptor extends BaseRecord2 {

	/**
	 * Formed once, for example host "srv" and share "docs" give \\srv\docs.
	 */
	private final String path;
	private final boolean unicode;
	private byte[] payload;
	private boolean flagged;

	public UncPathDescriptor(boolean newUnicode, String host, String newShare) {
		super((byte) 117);
		unicode = newUnicode;
		// Null or empty host or share is rejected before anything is stored.
		if (host == null || newShare == null || host.length() <= 0 || newShare.length() <= 0) {
			throw new IllegalArgumentException("Cannot form valid UNC path");
		}
		path = String.format("\\\\%s\\%s", host, newShare);
	}

	@Override
	protected byte[] buildBody() {
		ByteArrayOutputStream value = new ByteArrayOutputStream();
		try {
			DataWriter writer = new DataWriter(value);
			// Without a payload one zero byte is written, matching the header length of 1. A
			// 4-byte payload gets one pad byte (5 total); a 3-byte payload gets none.
			if (payload == null) {
				writer.writeByte(0);
			} else {
				writer.write(payload);
				// pad to an odd total length
				if (payload.length % 2 == 0) {
					writer.writeByte(0);
				}
			}
			// The path honours the unicode flag; the trailing string is always written
			// non-unicode.
			writeString(path, writer, unicode);
			writeString("?????", writer, false);
		} catch (IOException e) {
			Logger2.logException(e);
		} finally {
			try {
				// Closing a ByteArrayOutputStream does not discard its bytes, so toByteArray after
				// finally still works.
				value.flush();
				value.close();
			} catch (IOException e) {
				Logger2.logException(e);
			}
		}
		return value.toByteArray();
	}

	@Override
	protected byte[] buildHeader() {
		ByteArrayOutputStream value = new ByteArrayOutputStream();
		try {
			DataWriter writer = new DataWriter(value);
			// Field order is fixed: AndX, then flag word, then length.
			writeAndX(writer);
			writer.writeShort(flagged ? 1 : 0);
			// This length must agree with what buildBody writes: the payload length, or 1 when
			// there is none.
			writer.writeShort(payload != null ? payload.length : 1);
		} catch (IOException e) {
			Logger2.logException(e);
		} finally {
			try {
				value.flush();
				value.close();
			} catch (IOException e) {
				Logger2.logException(e);
			}
		}
		return value.toByteArray();
	}
}
