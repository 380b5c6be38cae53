/*
 * Abstract input stream that serves bytes from one buffer, which subclasses refill through
 * fetchChunk. readPos and remaining track the unread part of the buffer, and read, skip and
 * available all use them. readChunk and fillBuffer read from in into buffer, so both need
 * setInputStream and setBufferSize to have been called first. mark and reset do nothing.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class BufferedStreamBase extends InputStream {

	protected InputStream in = null;
	protected byte[] buffer = null;

	private int readPos = 0;
	private int remaining = 0;

	public int available() {
		return remaining;
	}

	public void close() throws IOException {
		if (in != null) {
			in.close();
			in = null;
		}
	}

	/**
	 * Returns the unread count and refills only when it is zero. The position resets to 0, and a
	 * zero or negative fetch result leaves remaining at 0, so at end of stream callers see 0.
	 */
	private int fillIfEmpty() throws IOException {
		int nRc;
		if (remaining > 0)
			nRc = remaining;
		else {
			readPos = 0;
			remaining = 0;
			nRc = fetchChunk();
			if (nRc > 0)
				remaining = nRc;
			nRc = remaining;
		}
		return nRc;
	}

	protected abstract int fetchChunk() throws IOException;

	protected int fillBuffer() throws IOException {
		return readChunk(0, buffer.length);
	}

	public void mark(int readLimit) {
	}

	public boolean markSupported() {
		return false;
	}

	protected int readChunk(int offset, int length) throws IOException {
		int bytesRead = 0;
		// Loops because one read may return fewer bytes than asked. With length 8 and reads of 5
		// then 3 it returns 8. A later -1 stops early and returns the count so far.
		while (bytesRead < length) {
			int bytes;
			bytes = in.read(buffer, offset + bytesRead, length - bytesRead);
			// End of stream before anything was read
			if (bytes < 0 && bytesRead == 0) {
				return bytes;
			}
			if (bytes <= 0)
				break;
			bytesRead += bytes;
		}
		return bytesRead;
	}

	public int read() throws IOException {
		int nRc;
		int bytesRead = fillIfEmpty();
		if (bytesRead <= 0)
			nRc = (-1);
		else {
			byte ch;
			ch = buffer[readPos];
			++readPos;
			--remaining;
			// The mask turns byte -1 (0xFF) into 255, so -1 is left to mean end of stream.
			nRc = (int) ch & 255;
		}
		return nRc;
	}

	public int read(byte[] cbuf) throws IOException {
		return read(cbuf, 0, cbuf.length);
	}

	public int read(byte[] cbuf, int offset, int length) throws IOException {
		int totalRead = 0;
		while (totalRead < length) {
			int bytesRead = fillIfEmpty();
			if (bytesRead > 0) {
				int toCopy = Math.min(length - totalRead, bytesRead);

				int fromOffset = readPos;
				int intoOffset = offset + totalRead;
				for (int i = 0; i < toCopy; ++i)
					cbuf[intoOffset++] = buffer[fromOffset++];
				totalRead += toCopy;
				readPos += toCopy;
				remaining -= toCopy;
			} else {
				// Returns -1 only if nothing was copied; a partial read returns its count.
				if (totalRead <= 0)
					totalRead = (-1);
				break;
			}
		}
		return totalRead;
	}

	public void reset() {
	}

	protected void setBufferSize(int bufferSize) {
		buffer = new byte[bufferSize];
	}

	protected void setInputStream(InputStream inputStream) {
		this.in = inputStream;
	}

	public long skip(long n) throws IOException {
		long totalSkipped = 0;
		while (totalSkipped < n) {
			int bytes = fillIfEmpty();
			if (bytes > 0) {
				long toSkip = Math.min(n - totalSkipped, bytes);

				readPos = (int) ((long) readPos + toSkip);
				remaining = (int) ((long) remaining - toSkip);
				totalSkipped += toSkip;
			} else {
				if (totalSkipped <= 0)
					totalSkipped = 0;
				break;
			}
		}
		return totalSkipped;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(": ");
		if (in == null)
			sb.append("null");
		else
			sb.append(in.toString());
		return sb.toString();
	}
}
