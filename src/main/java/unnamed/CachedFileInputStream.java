/*
 * Streams a file opened through FileFacade. The constructor opens the input and records the file
 * size as count. Reads delegate to input while pos counts the bytes consumed, so available reports
 * count - pos.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class CachedFileInputStream extends InputStream {
	private int pos;
	private int count;
	private int fileId;

	private InputStream input;

	public int available() {
		return count - pos;
	}

	public void close() {
		pos = 0;
		count = 0;
		// fileId -1 marks the stream as closed, so a second close never calls FileFacade.setFlag
		// again.
		if (fileId != -1) {
			FileFacade.setFlag(fileId, true);
			fileId = -1;
			input = null;
		}
	}

	public int read() throws IOException {
		int r = input.read();
		if (r != -1)
			pos++;
		return r;
	}

	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	public int read(byte[] buf, int offset, int length) throws IOException {
		int r = input.read(buf, offset, length);
		if (r > 0)
			pos += r;
		return r;
	}

	public long skip(long n) {
		long count = 0;
		if (n > 0) {
			int pos = this.pos;
			try {
				this.pos += (int)input.skip(Math.min(n, (long)(this.count - this.pos)));
			} catch (IOException e) {
				// nothing skipped
			}
			count = this.pos - pos;
		}
		return count;
	}

	public CachedFileInputStream(int fileId) {
		// Negative IDs are rejected, since -1 serves as the closed marker.
		if (fileId < 0)
			throw new IllegalArgumentException();

		this.fileId = fileId;
		this.input = FileFacade.openInput(this.fileId);
		this.count = (int)FileFacade.sizeOf(this.fileId);
	}
}
