/*
 * Exposes a window of length bytes from start in a shared SeekableStream as an ordinary
 * InputStream. The first read or skip after creation or a close saves the host's position and
 * seeks to start; close or dispose seeks back. Reads are capped at the bytes left in the window,
 * measured from the host's live position, so another reader moving the host between calls changes
 * what this slice sees. The owned flag decides whether dispose closes the host or only restores
 * its position.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Sub-section input stream that parses out chunks of a large file without modifying
 * it. When reading data, this class will save the current position of the host
 * stream, will seek to its own start position in the host stream, then will
 * restore the position to where it was before after reading or at close. */
public class SlicedInputStream extends InputStream {

	private SeekableStream stream;
	
	private long start, length;
	
	private long restorePosition;
	
	/**
	 * When true, dispose closes the host stream instead of only restoring its position.
	 */
	private boolean owned;
	/**
	 * True from the first read until the restoring close, so the saved position is not overwritten
	 * by later reads.
	 */
	private boolean used;
	
	public SlicedInputStream(final SeekableStream stream, long pos, long len, boolean own) {
		this.stream = stream;
		start = pos;
		length = len;
		restorePosition = 0;
		owned = own;
		used = false;
	}


	/**
	 * Only the first call after a restore saves restorePosition, so each later read continues from
	 * wherever the previous one left the host.
	 */
	private void beginRead() throws IOException {
		// Lock owner.
		lock();
		// If this is the first read since starting or restoring.
		if(!used) {
			// Mark stream active.
			used = true;
			// Store current position.
			restorePosition = stream.getPosition();
			// Seek to start.
			stream.seekTo(start);
		}
	}


	private void endRead() throws IOException {
		// If the position was previously changed.
		if(used){
			// Restore the position.
			stream.seekTo(restorePosition);
			// Mark inactive.
			used = false;
		}
		unlock();
	}


	/** Gets the number of bytes left to read, or -1 if host stream is before start. */
	private long remaining() throws IOException {
		final long pos = stream.getPosition();
		// Example: with start 100 and length 50, a host at 130 gives 20 and a host at 150 gives 0,
		// which the readers treat as end of data.
		return pos < start ? -1 : (start + length) - pos;
	}


	/** Marks the stream as not used yet, without restoring the position. */
	public void clearUsed() {
		// The next read will save the host's current position and seek back to start.
		used = false;
	}
	
	
	/** This implementation always returns 0 to indicate no buffering. */
	@Override
	public int available() {
		return 0;
	}

	
	/** This marks the stream inactive and unlocks its owner. */
	@Override
	public void close() throws IOException {
		lock();
		endRead();
	}

	
	/** Close and dereference the host stream. */
	public void dispose() throws IOException {
		lock();
		// If this is the only section using the stream.
		if(owned) {
			// If the stream hasn't been disposed yet.
			if(stream != null) {
				// Close the host stream as well.
				stream.close();
				unlock();
				// Dereference the host stream.
				stream = null;
			}
		// If the host stream is used elsewhere too.
		} else
			// Just mark unused.
			endRead();
	}


	/** Get the declared length of this substream in units consumed by read() and
	 * skip(). */
	public long getLength() {
		return length;
	}
	
	
	/** Disabled because reset isn't implemented. */
	@Override
	public void mark(int i) {}
	
	
	/** This is disabled because mark is, too. */
	@Override
	public boolean markSupported() {
		return false;
	}
	
	
	/** Read in the next byte from the host
	 * stream. If we're asked to seek past the end of this
	 * substream, we return -1 to indicate end of file. */
	@Override
	public int read() throws IOException {
		beginRead();
		final long rember = remaining();
		return rember <= 0 ? -1 : stream.read();
	}

	
	@Override
	public int read(byte[] arr) throws IOException {
		return read(arr, 0, arr.length);
	}
	
	
	/** Read the next block of data from the host
	 * stream. A seek past the end of this substream results in a -1 return. */
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		beginRead();
		final long remember = remaining();
		// The request is clamped to the bytes left; for example, 20 left and a 64-byte request
		// reads at most 20.
		return remember <= 0 ? -1
		: stream.read(b, off, (int)Math.min(Math.min(remember, (long)len), (long)Integer.MAX_VALUE));
	}
	
	
	/** Disabled because reset() isn't implemented. */
	@Override
	public void reset() {}
	
	
	/** "Skip" data by seeking. As with read(), attempts to seek past the end of
	 * this substream result in -1 indicating end of file. */
	@Override
	public long skip(long n) throws IOException {
		beginRead();
		final long remember = remaining();
		return remember <= 0 ? -1
		: stream.skip((int)Math.min(Math.min(remember, n), (long)Integer.MAX_VALUE));
	}
	
	
	@Override
	public String toString() {
		StringBuffer key = new StringBuffer();
		key.append(super.toString());
		key.append(" ( ");
		key.append("pos=").append(start).append(", ");
		key.append("len=").append(length).append(", ");
		key.append("posToRestore=").append(restorePosition).append(", ");
		key.append("own=").append(owned).append(", ");
		key.append("usedYet=").append(used);
		key.append(" ) ");
		key.append(": ");
		if(stream == null)
			key.append("null ");
		else
			key.append(stream.toString());
		return key.toString();
	}
	
	
	/**
	 * Becomes a no-op once dispose has dropped the host stream, and so does unlock.
	 */
	public void lock() {
		if(stream != null)
			stream.flushBuffer();
	}
	
	
	public void unlock() {
		if(stream != null)
			stream.resetStream();
	}
}
