/*
 * Wraps another InputStream and forwards each call to it unchanged, except skip. skip reads and
 * discards bytes instead of calling the wrapped stream's skip.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A class used to delegate method calls to another input stream.
 *
 */
public class DelegatingInputStream extends InputStream {
	private InputStream wrapped;
	/**
	 * One 8192-byte scratch array is created lazily and shared by all instances with no
	 * synchronization. skip only writes into it and never uses what it holds.
	 */
	private static byte[] sharedBuffer;
	
	public DelegatingInputStream(InputStream wrapped) {
		this.wrapped = wrapped;
	}
	
	private static final byte[] getSharedBuffer() {
		if (sharedBuffer == null) {
			sharedBuffer = new byte[8192];
		}
		return sharedBuffer;
	}
	
	@Override
	public int available() throws IOException {
		return wrapped.available();
	}
	
	@Override
	public void close() throws IOException {
		wrapped.close();
	}
	
	@Override
	public void mark(int readlimit) {
		wrapped.mark(readlimit);
	}
	
	@Override
	public boolean markSupported() {
		return wrapped.markSupported();
	}
	
	@Override
	public int read() throws IOException {
		return wrapped.read();
	}
	
	@Override
	public int read(byte[] b) throws IOException {
		return wrapped.read(b);
	}
	
	@Override
	public int read(byte abyte0[], int i, int j) throws IOException {
		return wrapped.read(abyte0, i, j);
	}
	
	@Override
	public void reset() throws IOException {
		wrapped.reset();
	}
	
	/**
	 * Reads chunks of at most 8192 bytes until n bytes are consumed or the stream ends. For
	 * example, n = 20000 reads up to 8192, then 8192, then 3616. When n <= 0 it returns 0 without
	 * reading.
	 */
	@Override
	public long skip(long n) throws IOException {
		long total;
		if (n > 0L) {
			final byte[] buffer = getSharedBuffer();
			
			total = 0L;
			do {
				final int bytes = wrapped.read(buffer, 0, (int)Math.min(n, buffer.length));
				if (bytes < 0) {
					// End of stream: -1 if nothing was skipped
					if (total == 0L) {
						total = -1L;
					}
					// Once something has been skipped, the partial total is returned, so the
					// result can be less than n.
					return total;
				}
				total += bytes;
				n -= bytes;
			} while (n > 0L);
		} else {
			total = 0L;
		}
		return total;
	}
}
