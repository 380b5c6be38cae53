/*
 * Base for chunks written as a 4-byte tag, then a 4-byte length taken from dataLength, then the
 * body from writeData; subclasses supply the last two.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class SizedChunk {
	private final byte[] tag;

	private final byte[] lengthBytes;

	protected SizedChunk(final int chunkType) {
		super();
		tag = new byte[4];
		lengthBytes = new byte[4];
		// The tag bytes are built once here; lengthBytes is refilled on every write.
		LittleEndianCodec.writeInt(chunkType, tag);
	}

	protected abstract long dataLength();

	protected abstract void writeData(OutputStream stream) throws IOException;

	public final void write(final OutputStream stream) throws IOException {
		stream.write(tag);
		// dataLength is cast to int, so values above the int range do not survive.
		LittleEndianCodec.writeInt((int) dataLength(), lengthBytes);
		stream.write(lengthBytes);
		writeData(stream);
	}
}
