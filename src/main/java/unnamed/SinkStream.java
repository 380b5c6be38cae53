/*
 * Adapts an OutputStream to Painter.writeHex, which takes a byte count and a final flag
 * for each write. A ParseException from the sink is logged and never reaches the caller.
 */
package unnamed;

import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

class SinkStream extends OutputStream {
	final ImageSource owner;
	byte[] data = new byte[1];
	Painter sink = null;

	public SinkStream(ImageSource imageSource, Painter sink) {
		super();
		owner = imageSource;
		this.sink = sink;
	}

	@Override
	public void close() {
		try {
			// Close sends a zero-length call with the final flag set, which marks the end of the
			// data.
			sink.writeHex(data, 0, true);
		} catch (ParseException2 ex) {
			java.util.logging.Logger.getLogger(ImageSource.class.getName())
					.log(Level.SEVERE, null, ex);
		}
	}

	@Override
	public void write(int b) {
		// Single-byte writes reuse the one-element buffer.
		data[0] = (byte) b;
		try {
			sink.writeHex(data, 1, false);
		} catch (ParseException2 ex) {
			java.util.logging.Logger.getLogger(ImageSource.class.getName())
					.log(Level.SEVERE, null, ex);
		}
	}

	@Override
	public void write(byte[] b, int off, int len) {
		if (len > 0) // the sink takes no offset, so a slice at a non-zero offset is copied
		{
			try {
				// Zero-length writes never reach the sink, so only close sends the final flag.
				sink.writeHex(off == 0 ? b : java.util.Arrays.copyOfRange(b, off, off + len), len, false);
			} catch (ParseException2 ex) {
				Logger.getLogger(ImageSource.class.getName()).log(Level.SEVERE,
						null, ex);
			}
		}
	}
}
