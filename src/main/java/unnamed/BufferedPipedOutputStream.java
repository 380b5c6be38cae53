/*
 * A pipe output stream that hands array writes straight to a linked BufferedPipedInputStream's
 * writeBuffered. connect links the two streams both ways, and close unlinks the output.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public class BufferedPipedOutputStream extends PipedOutputStream {

	BufferedPipedInputStream pipedInput;

	void bindInput(BufferedPipedInputStream input) {
		this.pipedInput = input;
		input.sink = this;
	}

	@Override
	public void close() throws IOException
	{
		super.close();
		// After close, pipedInput is null, so any further array write throws "Pipe is closed".
		pipedInput = null;	
	}

	@Override
	public void connect(PipedInputStream snk) throws IOException {
		// The sink type is checked before super.connect, so a wrong type leaves neither side
		// linked.
		if (!(snk instanceof BufferedPipedInputStream)) {
			throw new IOException(
					"Must connect to a BufferedPipedInputStream");
		}
		super.connect(snk);
		bindInput((BufferedPipedInputStream) snk);
	}

	@Override
	public void write(byte[] buffer, int offset, int length) throws IOException {
		if (this.pipedInput == null) {
			throw new IOException("Pipe is closed");
		}
		try {
			pipedInput.writeBuffered(buffer, offset, length);
		} catch (InterruptedException e) {
			// An interrupted write surfaces as an InterruptedIOException with the original
			// exception as its cause.
			IOException ioe = new InterruptedIOException();
			ioe.initCause(e); 
			throw ioe;
		}
	}
}
