/*
 * Adapts a ByteBuffer to the InputStream API by reading from the buffer's current position and
 * advancing it. The constructor marks the starting position, so reset() returns there until mark()
 * moves the mark. Since the whole buffer stays in memory, the read limit passed to mark() has no
 * effect.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class ByteBufferInputStream extends InputStream {

	private ByteBuffer buffer;

	public ByteBufferInputStream(ByteBuffer buffer) {
		this.buffer = buffer;
		((Buffer) buffer).mark();
	}

	public int limit() {
		return buffer.limit();
	}

	@Override
	public int available() {
		return buffer.remaining();
	}

	@Override
	public void close() {
		// Nothing to close
	}

	public long getPosition() {
		return buffer.position();
	}

	@Override
	public synchronized void mark(int readLimit) {
		((Buffer) buffer).mark(); // Ignore readLimit
	}

	@Override
	public boolean markSupported() {
		// ByteBuffer stream supports mark and reset
		return true;
	}

	@Override
	public int read() throws IOException {
		byte result;
		try {
			result = buffer.get();
		} catch (BufferUnderflowException e) {
			return -1;
		}
		// Masking maps a signed byte such as -1 to 255, so a data byte never matches the -1
		// end-of-stream value.
		return result & 0xFF;
	}

	@Override
	public int read(byte[] buffer) {
		if (this.buffer.remaining() <= 0) {
			return -1;
		} else {
			// Copies at most what remains; with 3 bytes left and a 10-byte array, 3 bytes are
			// copied and 3 is returned.
			int byteCount = Math.min(this.buffer.remaining(), buffer.length);
			this.buffer.get(buffer, 0, byteCount);
			return byteCount;
		}
	}

	@Override
	public int read(byte[] buffer, int offset, int length) {
		if (this.buffer.remaining() <= 0) {
			return -1;
		} else {
			int byteCount = Math.min(this.buffer.remaining(), length);
			this.buffer.get(buffer, offset, byteCount);
			return byteCount;
		}
	}

	@Override
	public synchronized void reset() {
		((Buffer) buffer).reset();
	}

	@Override
	public long skip(long byteCount) {
		// Clamped to the remaining bytes so the position never passes the limit; with 5 bytes
		// left, skip(8) moves 5 and returns 5.
		byteCount = Math.min(buffer.remaining(), byteCount);
		((Buffer) buffer).position((int) (buffer.position() + byteCount));
		return byteCount;
	}
}
