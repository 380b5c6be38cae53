/*
 * Buffers an input stream in 8192-byte chunks and records whether close has been called, keeping a
 * reference to its owner.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

class OpenTrackingInputStream extends BufferedInputStream {

	final FileStreamConnection owner;
	private boolean open;

	public OpenTrackingInputStream(FileStreamConnection owner, InputStream in) {
		super(in, 8192);
		open = true;
		this.owner = owner;
	}

	public void close() throws IOException {
		super.close();
		// Cleared only after super.close returns, so a close that throws leaves isOpen true.
		open = false;
	}

	public boolean isOpen() {
		return open;
	}
}
