/*
 * Contract for a byte source that supports reading, skipping, seeking, truncation, marking, buffer
 * flushing and resetting, and that exposes an InputStream. What each operation does is left to the
 * implementations.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface SeekableStream {

	void close() throws IOException;

	InputStream getInputStream();

	void seekTo(long position) throws IOException;

	public abstract int read() throws IOException;

	public abstract int read(byte[] buffer, int offset, int length) throws IOException;

	void truncateTo(long length) throws IOException;

    public abstract long skip(long n) throws IOException;

    abstract void mark2() throws IOException;

	long getPosition() throws IOException;

    void flushBuffer();

	void resetStream();
}
