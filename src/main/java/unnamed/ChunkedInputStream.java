/*
 * Hands out bytes from a buffer that a subclass refills one chunk at a time via fillChunk, using
 * the source and buffer set through setInputStream and setBufferSize and, if it wants, the
 * readInto or fillBuffer helpers. The single-byte read, the bulk read and skip each call
 * ensureBuffered first, then move pos forward and count down by the same amount, so the unread
 * bytes sit at buffer[pos..pos+count). Mark and reset do nothing.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class ChunkedInputStream extends InputStream {
	protected InputStream in = null;

	protected byte[] buffer = null;

	/**
	 * Index in buffer of the next unread byte; set back to 0 before each refill.
	 */
	private int pos = 0;

	/**
	 * Number of unread bytes left in buffer; at 0 the next access asks the subclass for a new
	 * chunk.
	 */
	private int count = 0;

	/**
	 * Returns the unread count, refilling first only when it is zero; a fillChunk result of zero
	 * or below leaves count at 0, which the callers treat as end of data.
	 */
	private int ensureBuffered() throws IOException {
		int sz = 0;

		if (count > 0) {
			sz = count;
		} else {
			pos = 0;
			count = 0;
			sz = fillChunk();
			if (sz > 0) {
				count = sz;
			}
			sz = count;
		}

		return sz;
	}

	protected int fillBuffer() throws IOException {
		return readInto(0, buffer.length);
	}

	protected abstract int fillChunk() throws IOException;

	@Override
	public int available() {
		return count;
	}

	@Override
	public void close() throws IOException {
		if (in != null) {
			in.close();
			in = null;
		}
	}

	@Override
	public void mark(int readLimit) {
	}

	@Override
	public boolean markSupported() {
		return false;
	}

	/**
	 * Keeps reading until len bytes are stored from buffer[offset] on, or the source returns -1 or
	 * 0, so one call may gather several partial reads; -1 comes back only when the very first read
	 * hits end of stream.
	 */
	protected int readInto(int offset, int len) throws IOException {
		int pos = 0;
		int n = 0;

		while (pos < len) {
			n = in.read(buffer, offset + pos, len - pos);
			if (n < 0) {
				if (pos == 0) {
					// only report end of stream if nothing was read
					return n;
				}
				break;
			} else if (n > 0) {
				pos += n;
				continue;
			} else {
				break; // nothing read, so break.
			}
		}

		return pos;

	}

	@Override
	public int read() throws IOException {
		int rs = -1;

		if (ensureBuffered() > 0) {
			// Masking with 0xff turns a signed byte such as -1 into 255, so -1 stays free to mean
			// end of data.
			rs = buffer[pos] & 0xff;
			++pos;
			--count;
		}

		return rs;
	}

	@Override
	public int read(byte[] data) throws IOException {
		return read(data, 0, data.length);
	}

	@Override
	public int read(byte[] data, int offsetIn, int len) throws IOException {
		int offsetOut = 0;
		int rs = 0;
		int sz = 0;
		int pos_inner = 0;

		while (offsetOut < len) {
			sz = ensureBuffered();
			// At end of data the result is -1 if nothing was copied in this call, otherwise the
			// partial count; a len of 0 skips the loop and returns 0.
			if (sz <= 0) {
				if (offsetOut <= 0) {
					offsetOut = -1;
				}
				break;
			} else {
				// Copies the smaller of the space left in data and the buffered bytes; for example
				// len 10 with 4 buffered copies 4, refills, then copies up to 6 more.
				rs = Math.min(len - offsetOut, sz);
				pos_inner = pos;

				for (int i = 0; i < rs; ++i) {
					data[offsetIn + offsetOut + i] = buffer[pos_inner + i];
				}

				offsetOut += rs;
				pos += rs;
				count -= rs;
			}
		}

		return offsetOut;
	}

	@Override
	public void reset() {
	}

	protected void setBufferSize(int bufferSize) {
		buffer = new byte[bufferSize];
	}

	protected void setInputStream(InputStream in) {
		this.in = in;
	}

	@Override
	public long skip(long byteCount) throws IOException {
		long offset = 0;
		int sz = 0;

		while (offset < byteCount) {
			sz = ensureBuffered();
			if (sz <= 0) {
				if (offset <= 0) {
					offset = -1;
				}
				break;
			} else {
				long step = Math.min(byteCount - offset, sz);
				pos += step;
				count -= step;
				offset += step;
			}
		}

		return offset;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append(super.toString());
		buf.append(": ");

		if (in == null) {
			buf.append("null");
		} else {
			buf.append(in.toString());
		}

		return buf.toString();
	}
}
