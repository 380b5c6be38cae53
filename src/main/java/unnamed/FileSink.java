/*
 * Writes bytes to a local file through a stream opened at construction. It later returns the
 * target attachment pointed at that file's URI. Callers write, flush and then close, and close
 * ignores IO errors.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class FileSink {
	private final Uri uri;
	private final OutputStream stream;
	private final SourceDescriptor target;

	FileSink(File local, SourceDescriptor target) throws FileNotFoundException {
		this.uri = Uri.fromFile(local);
		// Opening creates or truncates the file, and FileNotFoundException propagates to the
		// caller.
		this.stream = new FileOutputStream(local);
		this.target = target;
	}

	final void close() {
		if (null != this.stream)
			try {
				this.stream.close();
			} catch (IOException e) {
			}
	}

	public final SourceDescriptor getTarget() {
		// Every call sets the URI on the target again before returning it.
		target.setSource(uri, StringTable.get(31));
		return target;
	}

	public final void writeByte(byte nextByte) throws IOException {
		// OutputStream.write(int) writes only the low eight bits, so -1 goes out as 0xff.
		stream.write(nextByte & 0xff);
	}

	public final void flush() throws IOException {
		stream.flush();
	}

	public final void write(byte[] a) {
		try {
			stream.write(a);
		} catch (Throwable t) {
			// Any failure, including a checked IOException, is rethrown unchanged even though
			// nothing is declared.
			throw sneakyThrow(t);
		}
	}

	public final void write(byte[] a, int len) throws IOException {
		stream.write(a, 0, len);
	}

	// Rethrows the original exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
