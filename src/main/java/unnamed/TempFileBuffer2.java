/*
 * Pairs a caller's sink with output to a new temporary file through a ForwardingSink, and writeTo
 * later replays the file's contents into another sink. detachBuffer returns what detachDelegate
 * gives and drops the forwarding sink. dispose also deletes the file and resets the handle to -1,
 * and finalize calls dispose.
 */
package unnamed;

import java.io.InputStream;

public class TempFileBuffer2 {
	public TempFileBuffer2(ByteSink pBuffer) {
		handle = FileStore.newTempFile();
		buffer = new ForwardingSink(pBuffer,FileStore.openOutput(handle));
	}

	public ByteSink getBuffer() {
		return buffer;
	}

	public ByteSink detachBuffer() {
		ByteSink result;

		if (buffer != null) {
			result = buffer.detachDelegate();
			buffer = null;
		}
		else
			result = null;

		return result;
	}

	public void writeTo(ByteSink out) {
		try {
			InputStream in = FileStore.openInput(handle);
			if (in != null)
				try {
					byte[] buffer = new byte[8192];

					for (;;) {
						int i = in.read(buffer);
						// A read of zero or fewer bytes ends the copy, and only the first i bytes
						// of the array are written each pass.
						if (i <= 0)
							break;

						out.write(buffer,i);
					}
				}
				finally {
					in.close();
				}
		}
		catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	public void dispose() {
		detachBuffer();
		if (handle != -1) {
			FileStore.delete(handle);
			handle = -1;
		}
	}


	private ForwardingSink buffer;
	private int handle = -1;

	@Override
	protected void finalize() throws Throwable {
		try
		{
			dispose();
		}
		finally
		{
			super.finalize();
		}
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
