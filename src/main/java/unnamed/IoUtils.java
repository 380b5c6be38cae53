/*
 * Close helpers for three kinds of handle. Each skips a null argument and logs an IOException from
 * close instead of throwing it, so callers can use them in finally blocks without a nested try.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Standard input/output (I/O) tools.
 */
public class IoUtils {

	/**
	 * Close the handle, logging any IOException.
	 */
	final static void closeQuietly(Document handle) {
		if (handle != null) {
			// Only IOException is caught; unchecked exceptions from close still reach the caller.
			try {
				handle.close();
			} catch (IOException e) {
				Log.logThrowable(e);
			}
		}
	}

	/**
	 * Close the stream, logging any IOException.
	 */
	final static void closeQuietly(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				Log.logThrowable(e);
			}
		}
	}

	/**
	 * Close the reader, logging any IOException.
	 */
	final static void closeQuietly(FileNode reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
				Log.logThrowable(e);
			}
		}
	}
}
