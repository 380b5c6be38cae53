/*
 * Output stream that writes into a FileFacade temp file allocated on the first write, so an unused
 * stream allocates nothing.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TempFileOutputStream extends OutputStream {
	public int tempId = -1;
	private OutputStream out;
	private byte[] copyBuffer;
	private int count;

	private void openTemp() {
		if (tempId == -1) {
			tempId = FileFacade.availableSpace();
			out = FileFacade.openOutput(tempId);
		}
	}

	@Override
	public void close() {
		// Releases the temp and resets tempId, so a second close does nothing and a later write
		// allocates a new temp.
		if( tempId != -1) {
			IoUtils.closeQuietly( out);
			out = null;
			FileFacade.delete(tempId);
			tempId = -1;
		}
	}

	public int duplicate() {
		int dupTempId = -1;
		// Copies the current temp into a newly allocated one and returns the new id. On
		// IOException it logs and still returns that id, or -1 if allocation did not complete.
		try {
			dupTempId = FileFacade.availableSpace();
			InputStream in = FileFacade.openInput(tempId);
			OutputStream out2 = FileFacade.openOutput(dupTempId);
			if( copyBuffer == null) {
				copyBuffer = new byte[1024];
			}
			for( ;;) {
				int nread = in.read( copyBuffer);
				if( nread <= 0)
					break;
				out2.write( copyBuffer, 0, nread);
			}
			in.close();
			out2.close();
		} catch( IOException ioe) {
			Log.logThrowable( ioe);
		}
		return dupTempId;
	}

	@Override
	public void write(int b) throws IOException {
		openTemp();
		out.write(b);
		count++;
	}

	@Override
	public void write(byte[] b, int pos, int nBytes) throws IOException {
		openTemp();
		out.write(b, pos, nBytes);
		count += nBytes;
	}
}
